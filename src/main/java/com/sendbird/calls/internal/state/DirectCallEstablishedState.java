/*
 * Runs the offer/answer exchange after a call is accepted, until the peer connection connects.
 * Entry starts a connection timer and dispatches ESTABLISHED. The initiator then creates an offer,
 * while the other side applies the offer it was built with. Answers and any further offers are
 * uncompressed and set as remote descriptions, and two flags record which ones arrived. Connecting
 * moves the call to the connected state. A timeout sends an end request whose reason depends on
 * those flags, and ending or a remote end moves the call to closing.
 */
package com.sendbird.calls.internal.state;

import com.sendbird.calls.DirectCallImpl;
import com.sendbird.calls.internal.command.directcall.AnswerPushCommand;
import com.sendbird.calls.internal.command.directcall.BaseEndPushCommand;
import com.sendbird.calls.internal.command.directcall.EndRequest;
import com.sendbird.calls.internal.command.directcall.OfferPushCommand;
import com.sendbird.calls.internal.command.directcall.TimeoutRequest;
import com.sendbird.calls.internal.command.directcall.UnknownEndRequest;
import com.sendbird.calls.internal.util.ExtensionsKt;

import kotlin.jvm.functions.Function1;

import org.webrtc.SessionDescription;

public final class DirectCallEstablishedState extends DirectCallState {
    /**
     * True when this side creates the offer; it also decides which reason a timeout reports when
     * nothing was received.
     */
    private final boolean isInitiator;
    /**
     * The offer handed over at construction; it is null for the initiator, and for the other side
     * it is applied in onCreate.
     */
    private final OfferPushCommand offer;

    /**
     * Both flags are only read in onConnectionTimeout, to tell "never heard from the peer" apart
     * from "signalling done but WebRTC did not connect".
     */
    private boolean isOfferReceived;
    private boolean isAnswerReceived;

    public DirectCallEstablishedState(boolean isInitiator, OfferPushCommand offer) {
        this.isInitiator = isInitiator;
        this.offer = offer;

        // A non-null offer counts as received at once, even before its SDP is uncompressed.
        this.isOfferReceived = offer != null;
    }

    @Override
    public final void onCreate(DirectCallStateManager context) {
        // The connection timer runs independently of the ringing timer; if it expires before the
        // peer connects, onConnectionTimeout ends the call.
        context.startConnectionTimer();

        DirectCallImpl call = context.getDirectCall();
        call.dispatchEvent$calls_release(DirectCallImpl.DirectCallEventType.ESTABLISHED);

        // Only one side produces the offer, so the other side must go through handleReceivedOffer
        // even when its offer is null, in which case nothing happens.
        if (isInitiator) {
            call.createOffer$calls_release(false);
        } else {
            handleReceivedOffer(call, offer);
        }
    }

    @Override
    public final void onDestroy(DirectCallStateManager context) {
    }

    @Override
    public final void onOfferReceived(DirectCallStateManager context, OfferPushCommand command) {
        super.onOfferReceived(context, command);
        // An offer that arrives while in this state goes through the same path as the one given at
        // construction.
        handleReceivedOffer(context.getDirectCall(), command);
    }

    @Override
    public final void onAnswerReceived(DirectCallStateManager context, AnswerPushCommand command) {
        super.onAnswerReceived(context, command);

        // The flag is set before the SDP null check, so an answer without SDP still counts as
        // received when a timeout reason is chosen.
        isAnswerReceived = true;

        DirectCallImpl call = context.getDirectCall();
        call.updateStartedAt$calls_release();

        final String sdp = command.getSdp();
        if (sdp != null) {
            // The SDP arrives compressed; the callback sets the remote ANSWER description once it
            // is uncompressed.
            ExtensionsKt.uncompress(sdp, new DirectCallEstablishedState$onAnswerReceived$1(call, command));
        }
    }

    @Override
    public final void onPeerConnectionConnected(DirectCallStateManager context) {
        super.onPeerConnectionConnected(context);
        // Leaving this state does not stop the connection timer here, since onDestroy is empty.
        context.changeState(new DirectCallConnectedState(false));
    }

    @Override
    public final void end(DirectCallStateManager context) {
        super.end(context);

        DirectCallImpl call = context.getDirectCall();
        String callId = call.getCallId();
        if (callId != null) {
            call.sendBaseEndRequest$calls_release(new EndRequest(callId));
        }

        context.changeState(new DirectCallClosingState());
    }

    @Override
    public final void unknownEnd(DirectCallStateManager context) {
        super.unknownEnd(context);

        DirectCallImpl call = context.getDirectCall();
        String callId = call.getCallId();
        if (callId != null) {
            call.sendBaseEndRequest$calls_release(new UnknownEndRequest(callId));
        }

        context.changeState(new DirectCallClosingState());
    }

    @Override
    public final void onConnectionTimeout(DirectCallStateManager context) {
        super.onConnectionTimeout(context);

        DirectCallImpl call = context.getDirectCall();
        String callId = call.getCallId();
        if (callId != null) {
            TimeoutRequest request;
            // An initiator that got no answer reports ANSWER_NOT_RECEIVED, and a non-initiator
            // that got no offer reports OFFER_NOT_RECEIVED. If either flag is set, the signalling
            // got through, so the reason is WEBRTC_NOT_CONNECTED.
            if (!isOfferReceived && !isAnswerReceived) {
                TimeoutRequest.Reason reason = isInitiator
                        ? TimeoutRequest.Reason.ANSWER_NOT_RECEIVED
                        : TimeoutRequest.Reason.OFFER_NOT_RECEIVED;
                request = new TimeoutRequest(callId, reason);
            } else {
                request = new TimeoutRequest(callId, TimeoutRequest.Reason.WEBRTC_NOT_CONNECTED);
            }
            call.sendBaseEndRequest$calls_release(request);
        }

        context.changeState(new DirectCallClosingState());
    }

    @Override
    public final void onEndReceived(DirectCallStateManager context, BaseEndPushCommand command) {
        super.onEndReceived(context, command);
        context.changeState(new DirectCallClosingState());
    }

    /**
     * A null offer or a null SDP leaves the call and the flags untouched.
     */
    private void handleReceivedOffer(final DirectCallImpl call, final OfferPushCommand offer) {
        if (offer != null) {
            final String sdp = offer.getSdp();
            if (sdp != null) {
                ExtensionsKt.uncompress(sdp, new Function1() {
                    @Override
                    public Object invoke(Object o) {
                        String sdp = (String) o;

                        // An uncompressed result of null is ignored, so the offer is not marked
                        // received and no description is set.
                        if (sdp == null) {
                            return kotlin.Unit.INSTANCE;
                        }

                        isOfferReceived = true;
                        call.updateStartedAt$calls_release();
                        call.setRemoteDescription$calls_release(SessionDescription.Type.OFFER, sdp, offer.getPeerConnectionId$calls_release());

                        return kotlin.Unit.INSTANCE;
                    }
                });
            }
        }
    }

    @Override
    public final String getStateName() {
        return DirectCallEstablishedState.class.getSimpleName();
    }
}
