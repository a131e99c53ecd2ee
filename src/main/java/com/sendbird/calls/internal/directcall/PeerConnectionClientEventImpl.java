/*
 * Base for the active and preparing handlers. Subclasses supply a log tag and the peer connection
 * id to send with, and this class forwards the client's local signaling to the DirectCallImpl.
 * Local session descriptions are compressed and sent through LocalDescriptionSender, while ICE
 * candidates and candidate removals are sent straight away. Each send carries
 * getPeerConnectionId(), which may be null when the subclass finds no matching client.
 */
package com.sendbird.calls.internal.directcall;

import com.sendbird.calls.DirectCallImpl;
import com.sendbird.calls.internal.pc.PeerConnectionClientEvent;
import com.sendbird.calls.internal.util.ExtensionsKt;
import com.sendbird.calls.internal.util.Logger;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;

public abstract class PeerConnectionClientEventImpl extends PeerConnectionClientEvent {

    /**
     * The call every forwarded message goes through; set once at construction and checked for
     * null.
     */
    private final DirectCallImpl directCall;

    public PeerConnectionClientEventImpl(DirectCallImpl directCallImpl) {
        super();

        Intrinsics.checkNotNullParameter(directCallImpl, "directCall");
        this.directCall = directCallImpl;
    }

    public abstract String getTag();

    public abstract String getPeerConnectionId();

    public final DirectCallImpl getDirectCall() {
        return this.directCall;
    }

    @Override
    public void onLocalDescription(boolean isInitiator, SessionDescription sessionDescription) {
        Intrinsics.checkNotNullParameter(sessionDescription, "sdp");
        Logger.d(directCall.tag$calls_release() + "["
                + this.getTag() + "] onLocalDescription() " + this.getPeerConnectionId());
        String value = sessionDescription.description;
        // A description with null text is skipped, so no offer or answer goes out.
        if (value != null) {
            // Compression completes through the callback, which picks offer or answer from
            // isInitiator.
            ExtensionsKt.compress(value, (Function1) new LocalDescriptionSender(isInitiator, this));
        }
    }

    @Override
    public void onIceCandidate(IceCandidate iceCandidate) {
        Intrinsics.checkNotNullParameter(iceCandidate, "candidate");
        Logger.d(directCall.tag$calls_release() + "["
                + this.getTag() + "] onIceCandidate("
                + ExtensionsKt.toLogFormat(iceCandidate) + ") " + this.getPeerConnectionId());
        this.directCall.sendCandidateRequest$calls_release(iceCandidate, this.getPeerConnectionId());
    }


    @Override
    public void onIceCandidatesRemoved(IceCandidate[] iceCandidateArray) {
        Intrinsics.checkNotNullParameter(iceCandidateArray, "candidates");
        Logger.d(directCall.tag$calls_release() + "[" + this.getTag() + "] onIceCandidatesRemoved(" + iceCandidateArray.length + ") " + this.getPeerConnectionId());
        // Sends the whole array in one request, even when it is empty.
        this.directCall.sendRemoveCandidatesRequest$calls_release(iceCandidateArray, this.getPeerConnectionId());

    }
}
