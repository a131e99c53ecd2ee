/*
 * Captures one statistics record for a call. On construction it reads WebRTC stats, the device
 * clock, the application id and network details from the Android context, and stores them with the
 * call metadata the caller passes in. Nothing changes after construction, so each instance is a
 * snapshot of the moment it was built. toJson$calls_release turns that snapshot into a flat JSON
 * object with snake_case keys and nests the transport info as its own object.
 */
package com.sendbird.calls.internal.model;

import android.content.Context;

import com.sendbird.calls.DirectCallUserRole;
import com.sendbird.calls.SendBirdCall;
import com.sendbird.calls.internal.util.ExtensionsKt;
import com.google.gson.JsonObject;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.webrtc.RTCStats;

public final class CommonStat {

    private final double webrtcTimestamp;
    private final long deviceTimestamp;
    private final TransportInfo transportInfo;
    private final String networkType;
    private final String appId;
    private final String callId;
    private final DirectCallUserRole role;
    private final Boolean isVideoCall;
    private final String callerId;
    private final String calleeId;
    private final String networkOperatorName;
    private final int wifiSignalLevel;

    /**
     * Only context and stats are checked for null; callId, isVideoCall, callerId, calleeId and
     * role may be null and are stored as given.
     */
    public CommonStat(Context context, Map<String, ? extends RTCStats> stats, String callId, Boolean isVideoCall, String callerId, String calleeId, DirectCallUserRole role) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(stats, "stats");
        // Two timestamps are kept: the one the WebRTC stats report, and the device's wall clock in
        // milliseconds read right after.
        this.webrtcTimestamp = StatsKt.getTimestamp(stats);
        this.deviceTimestamp = System.currentTimeMillis();
        this.transportInfo = StatsKt.getTransportInfo(stats);
        String networkType;
        TransportInfo transportInfo = this.transportInfo;
        // Network type falls back to an empty string both when no transport info was found and
        // when it has no network type, so this field is never null.
        if (transportInfo == null || (networkType = transportInfo.getNetworkType()) == null) {
            networkType = "";
        }
        this.networkType = networkType;
        // The application id is read from the global SendBirdCall state at construction, so a
        // later change there does not reach this record.
        this.appId = SendBirdCall.getApplicationId();
        this.callId = callId;
        this.role = role;
        this.isVideoCall = isVideoCall;
        this.callerId = callerId;
        this.calleeId = calleeId;
        this.networkOperatorName = StatsKt.getNetworkOperator(context);
        this.wifiSignalLevel = StatsKt.getWifiLevel(context);
    }

    public final double getWebrtcTimestamp() {
        return this.webrtcTimestamp;
    }

    public final long getDeviceTimestamp() {
        return this.deviceTimestamp;
    }

    public final TransportInfo getTransportInfo() {
        return this.transportInfo;
    }

    public final String getNetworkType() {
        return this.networkType;
    }

    public final String getAppId() {
        return this.appId;
    }

    public final String getCallId() {
        return this.callId;
    }

    public final DirectCallUserRole getRole() {
        return this.role;
    }

    public final Boolean isVideoCall() {
        return this.isVideoCall;
    }

    public final String getCallerId() {
        return this.callerId;
    }

    public final String getCalleeId() {
        return this.calleeId;
    }

    public final String getNetworkOperatorName() {
        return this.networkOperatorName;
    }

    public final int getWifiSignalLevel() {
        return this.wifiSignalLevel;
    }

    public final JsonObject toJson$calls_release() {
        JsonObject json = new JsonObject();
        ExtensionsKt.addNullable(json, "webrtc_timestamp", this.webrtcTimestamp);
        ExtensionsKt.addNullable(json, "device_timestamp", this.deviceTimestamp);
        TransportInfo transportInfo = this.transportInfo;
        // Transport info and role are converted only when present; otherwise a null is passed to
        // addNullable instead of calling toJson or toString on null.
        ExtensionsKt.addNullable(json, "transport_info", transportInfo != null ? transportInfo.toJson() : null);
        ExtensionsKt.addNullable(json, "network_type", this.networkType);
        ExtensionsKt.addNullable(json, "app_id", this.appId);
        ExtensionsKt.addNullable(json, "call_id", this.callId);
        DirectCallUserRole role = this.role;
        ExtensionsKt.addNullable(json, "role", role != null ? role.toString() : null);
        ExtensionsKt.addNullable(json, "is_video_call", this.isVideoCall);
        ExtensionsKt.addNullable(json, "caller_id", this.callerId);
        ExtensionsKt.addNullable(json, "callee_id", this.calleeId);
        ExtensionsKt.addNullable(json, "network_operator_name", this.networkOperatorName);
        ExtensionsKt.addNullable(json, "wifi_signal_level", this.wifiSignalLevel);
        return json;
    }
}
