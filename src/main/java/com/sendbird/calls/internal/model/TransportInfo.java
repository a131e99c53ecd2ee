/*
 * Holds the details of the transport a call is using, with every field nullable. It offers two
 * views: a JSON object that passes each field through addNullable, and an IceConnection, which
 * requires non-null values.
 */
package com.sendbird.calls.internal.model;

import com.sendbird.calls.internal.util.ExtensionsKt;
import com.google.gson.JsonObject;

public final class TransportInfo {

    private final String networkType;
    private final String ip;
    private final Integer port;
    private final String protocol;
    private final String relayProtocol;
    private final String candidateType;

    public TransportInfo(String networkType, String ip, Integer port, String protocol, String relayProtocol, String candidateType) {
        this.networkType = networkType;
        this.ip = ip;
        this.port = port;
        this.protocol = protocol;
        this.relayProtocol = relayProtocol;
        this.candidateType = candidateType;
    }

    public final String getNetworkType() {
        return this.networkType;
    }

    public final String getIp() {
        return this.ip;
    }

    public final Integer getPort() {
        return this.port;
    }

    public final String getProtocol() {
        return this.protocol;
    }

    public final String getRelayProtocol() {
        return this.relayProtocol;
    }

    public final String getCandidateType() {
        return this.candidateType;
    }

    /**
     * Each null becomes an empty string, or 0 for the port, because IceConnection rejects null
     * strings; candidateType is carried over as the connection type and networkType is dropped.
     * For example, candidateType null, relayProtocol "udp" and port null give IceConnection("",
     * "udp", ip or "", 0, protocol or "").
     */
    public final IceConnection toIceConnection() {
        String connectionType = this.candidateType;
        if (connectionType == null) {
            connectionType = "";
        }
        String relay = this.relayProtocol;
        String relayProtocol = relay != null ? relay : "";
        String ip = this.ip;
        if (ip == null) {
            ip = "";
        }
        Number port = this.port;
        return new IceConnection(connectionType, relayProtocol, ip, port != null ? port.intValue() : 0, this.protocol != null ? this.protocol : "");
    }

    /**
     * Unlike toIceConnection, this does not replace nulls and does include network type; these key
     * names are the ones CommonStat nests under transport_info.
     */
    public final JsonObject toJson() {
        JsonObject json = new JsonObject();
        ExtensionsKt.addNullable(json, "network_type", this.networkType);
        ExtensionsKt.addNullable(json, "ip", this.ip);
        ExtensionsKt.addNullable(json, "port", this.port);
        ExtensionsKt.addNullable(json, "protocol", this.protocol);
        ExtensionsKt.addNullable(json, "relay_protocol", this.relayProtocol);
        ExtensionsKt.addNullable(json, "candidate_type", this.candidateType);
        return json;
    }
}
