/*
 * Collects the options for dialing one callee: the callee id, the video flag, call options, custom
 * items, chat options and whether to hold an active call. Fluent setters delegate to the
 * $calls_release setters and return this for chaining.
 */
package com.sendbird.calls;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class DialParams {

    private final String calleeId;

    /**
     * Starts false and changes only through setVideoCall or its $calls_release form.
     */
    private boolean isVideoCall;
    private CallOptions callOptions;
    private Map<String, String> customItems;
    private SendBirdChatOptions sendBirdChatOptions;
    private boolean holdActiveCall;

    /**
     * Requires a non-null callee id and fills callOptions and sendBirdChatOptions with fresh
     * default instances, so their getters return non-null objects from the start.
     */
    public DialParams(final String calleeId) {
        Intrinsics.checkNotNullParameter(calleeId, "calleeId");
        this.calleeId = calleeId;
        this.callOptions = new CallOptions();
        this.sendBirdChatOptions = new SendBirdChatOptions();
    }

    public final String getCalleeId$calls_release() {
        return this.calleeId;
    }

    public final boolean isVideoCall() {
        return this.isVideoCall;
    }

    public final void setVideoCall$calls_release(final boolean isVideoCall) {
        this.isVideoCall = isVideoCall;
    }

    public final CallOptions getCallOptions() {
        return this.callOptions;
    }

    /**
     * Rejects null, keeping the non-null state the constructor set up for callOptions.
     */
    public final void setCallOptions$calls_release(final CallOptions callOptions) {
        Intrinsics.checkNotNullParameter(callOptions, "<set-?>");
        this.callOptions = callOptions;
    }

    public final Map<String, String> getCustomItems() {
        return this.customItems;
    }

    /**
     * Unlike the other object setters this accepts null and stores the caller's map reference
     * itself, so later changes to that map show through getCustomItems.
     */
    public final void setCustomItems$calls_release(final Map map) {
        this.customItems = map;
    }

    public final SendBirdChatOptions getSendBirdChatOptions() {
        return this.sendBirdChatOptions;
    }

    /**
     * Rejects null for the same reason as setCallOptions$calls_release.
     */
    public final void setSendBirdChatOptions$calls_release(final SendBirdChatOptions sendBirdChatOptions) {
        Intrinsics.checkNotNullParameter(sendBirdChatOptions, "<set-?>");
        this.sendBirdChatOptions = sendBirdChatOptions;
    }

    public final boolean getHoldActiveCall() {
        return this.holdActiveCall;
    }

    public final void setHoldActiveCall$calls_release(final boolean holdActiveCall) {
        this.holdActiveCall = holdActiveCall;
    }

    public final DialParams setVideoCall(final boolean isVideoCall) {
        setVideoCall$calls_release(isVideoCall);
        return this;
    }

    public final DialParams setCallOptions(final CallOptions callOptions) {
        Intrinsics.checkNotNullParameter(callOptions, "callOptions");
        setCallOptions$calls_release(callOptions);
        return this;
    }

    public final DialParams setCustomItems(final Map<String, String> map) {
        setCustomItems$calls_release(map);
        return this;
    }

    public final DialParams setSendBirdChatOptions(final SendBirdChatOptions sendBirdChatOptions) {
        Intrinsics.checkNotNullParameter(sendBirdChatOptions, "sendBirdChatOptions");
        setSendBirdChatOptions$calls_release(sendBirdChatOptions);
        return this;
    }

    public final DialParams setHoldActiveCall(final boolean holdActiveCall) {
        setHoldActiveCall$calls_release(holdActiveCall);
        return this;
    }
}
