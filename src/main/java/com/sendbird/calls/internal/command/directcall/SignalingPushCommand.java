/*
 * Serves as the base for pushed signaling commands. It fixes the SGNL category, passes the
 * subclass's type to DirectCallPushCommand, and exposes the peer connection id that Gson reads
 * from peer_connection_id.
 */
package com.sendbird.calls.internal.command.directcall;

import com.sendbird.calls.internal.command.Constants;
import com.sendbird.calls.internal.command.DirectCallPushCommand;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public abstract class SignalingPushCommand extends DirectCallPushCommand {
    @SerializedName("peer_connection_id")
    public String peerConnectionId;

    public SignalingPushCommand(String type) {
        super(Constants.Companion.getSGNL$calls_release(), type);
        Intrinsics.checkNotNullParameter(type, "type");
    }

    public final String getPeerConnectionId$calls_release() {
        return this.peerConnectionId;
    }
}
