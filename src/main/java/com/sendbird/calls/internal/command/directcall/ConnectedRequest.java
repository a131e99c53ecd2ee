package com.sendbird.calls.internal.command.directcall;

import com.sendbird.calls.internal.command.Constants;
import com.sendbird.calls.internal.command.DirectCallRequest;
import com.sendbird.calls.internal.model.IceConnection;
import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

/**
 * Tells the server which ICE connection the call got through, once per connection; no ack is expected.
 */
public final class ConnectedRequest extends DirectCallRequest {
    private final String callId;
    private final IceConnection connection;
    /**
     * Sent as is_reconnected; the value is whatever the caller passed in.
     */
    private final boolean isReconnected;

    public ConnectedRequest(String callId, IceConnection connection, boolean isReconnected) {
        super(Constants.Companion.getCALL$calls_release(), Constants.Companion.getTYPE_CONNECTED$calls_release());
        Intrinsics.checkNotNullParameter(callId, "callId");
        Intrinsics.checkNotNullParameter(connection, "connection");
        this.callId = callId;
        this.connection = connection;
        this.isReconnected = isReconnected;
    }

    @Override
    public final boolean isAckRequired() {
        return false;
    }

    @Override
    public final JsonObject getDataObject() {
        // The payload always carries all three keys: call_id, the connection as JSON, and
        // is_reconnected.
        JsonObject obj = new JsonObject();
        obj.addProperty("call_id", this.callId);
        obj.add("connection", this.connection.toJson$calls_release());
        obj.addProperty("is_reconnected", this.isReconnected);
        return obj;
    }
}
