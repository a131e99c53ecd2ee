/*
 * Holds one ICE candidate as three values and writes them to a Gson JsonObject whose keys match
 * the @SerializedName names. Gson serialization and toJson$calls_release therefore produce the
 * same field names.
 */
package com.sendbird.calls.internal.model;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public final class Candidate {

    @SerializedName("sdp")
    private final String sdp;

    @SerializedName("sdp_mline_index")
    private final int sdpMLineIndex;

    @SerializedName("sdp_mid")
    private final String sdpMid;

    /**
     * sdp and sdpMid must be non-null or the Kotlin check throws; the line index is a primitive
     * and is taken as given.
     */
    public Candidate(String sdp, int sdpMLineIndex, String sdpMid) {
        Intrinsics.checkNotNullParameter(sdp, "sdp");
        Intrinsics.checkNotNullParameter(sdpMid, "sdpMid");
        this.sdp = sdp;
        this.sdpMLineIndex = sdpMLineIndex;
        this.sdpMid = sdpMid;
    }

    public final String getSdp() {
        return sdp;
    }

    public final int getSdpMLineIndex() {
        return sdpMLineIndex;
    }

    public final String getSdpMid() {
        return sdpMid;
    }

    public final JsonObject toJson$calls_release() {
        JsonObject root = new JsonObject();
        root.addProperty("sdp", sdp);
        root.addProperty("sdp_mline_index", sdpMLineIndex);
        root.addProperty("sdp_mid", sdpMid);
        return root;
    }
}
