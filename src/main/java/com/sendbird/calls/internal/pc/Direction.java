/*
 * Maps each of four media directions to its lower-case text form and to the WebRTC transceiver
 * direction, and reports whether a direction allows media to be sent or received. SEND_RECV counts
 * as both sendable and receivable, and NONE as neither.
 */
package com.sendbird.calls.internal.pc;

import kotlin.NoWhenBranchMatchedException;

import org.webrtc.RtpTransceiver;

public enum Direction {
    SEND_RECV("sendrecv"),
    SEND_ONLY("sendonly"),
    RECV_ONLY("recvonly"),
    NONE("none");

    private final String asString;

    Direction(String asString) {
        this.asString = asString;
    }

    public final String getAsString() {
        return asString;
    }

    /**
     * NONE is the only constant whose target has a different name: it maps to INACTIVE. With the
     * four constants shown, the default branch cannot be reached. It would only be hit if a
     * constant were added without a matching case here.
     */
    public final RtpTransceiver.RtpTransceiverDirection toRtpTransceiverDirection() {
        RtpTransceiver.RtpTransceiverDirection result;
        switch (this) {
            case SEND_RECV:
                result = RtpTransceiver.RtpTransceiverDirection.SEND_RECV;
                break;
            case SEND_ONLY:
                result = RtpTransceiver.RtpTransceiverDirection.SEND_ONLY;
                break;
            case RECV_ONLY:
                result = RtpTransceiver.RtpTransceiverDirection.RECV_ONLY;
                break;
            case NONE:
                result = RtpTransceiver.RtpTransceiverDirection.INACTIVE;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return result;
    }

    public final boolean isSendable() {
        return (this == Direction.SEND_RECV || this == Direction.SEND_ONLY);
    }

    public final boolean isReceivable() {
        return (this == Direction.SEND_RECV || this == Direction.RECV_ONLY);
    }
}
