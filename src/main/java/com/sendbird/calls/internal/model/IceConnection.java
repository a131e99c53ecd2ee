/*
 * Describes one ICE connection with five fields and writes them as a JSON object with snake_case
 * keys; TransportInfo.toIceConnection builds it after replacing nulls with empty strings and 0.
 */
package com.sendbird.calls.internal.model;

import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

public final class IceConnection {

    private final String connectionType;
    private final String relayProtocol;
    private final String ip;
    private final int port;
    private final String protocol;

    /**
     * All four strings must be non-null or the Kotlin check throws; port is a primitive int and is
     * not range-checked.
     */
    public IceConnection(String connectionType, String relayProtocol, String ip, int port, String protocol) {
        Intrinsics.checkNotNullParameter(connectionType, "connectionType");
        Intrinsics.checkNotNullParameter(relayProtocol, "relayProtocol");
        Intrinsics.checkNotNullParameter(ip, "ip");
        Intrinsics.checkNotNullParameter(protocol, "protocol");
        this.connectionType = connectionType;
        this.relayProtocol = relayProtocol;
        this.ip = ip;
        this.port = port;
        this.protocol = protocol;
    }

    /**
     * Every key is always written, because no field can be null here.
     */
    public final JsonObject toJson$calls_release() {
        JsonObject json = new JsonObject();
        json.addProperty("connection_type", this.connectionType);
        json.addProperty("relay_protocol", this.relayProtocol);
        json.addProperty("ip", this.ip);
        json.addProperty("port", this.port);
        json.addProperty("protocol", this.protocol);
        return json;
    }
}
