/*
 * Serves as the base for outgoing signaling requests, pairing the SGNL category with a subclass
 * type and keeping an optional peer connection id for subclasses to put in their JSON.
 */
package com.sendbird.calls.internal.command.directcall;

import com.sendbird.calls.internal.command.Constants;
import com.sendbird.calls.internal.command.DirectCallRequest;

import kotlin.jvm.internal.Intrinsics;

public abstract class SignalingRequest extends DirectCallRequest {
    private final String peerConnectionId;

    public SignalingRequest(String type, String peerConnectionId) {
        super(Constants.Companion.getSGNL$calls_release(), type);
        Intrinsics.checkNotNullParameter(type, "type");
        // The id is not null-checked, because subclasses pass null when it was omitted.
        this.peerConnectionId = peerConnectionId;
    }

    public final String getPeerConnectionId$calls_release() {
        return this.peerConnectionId;
    }
}
