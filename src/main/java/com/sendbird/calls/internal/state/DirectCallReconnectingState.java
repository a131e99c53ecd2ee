/*
 * Handles a direct call while its media connection is being re-established. On entry it starts a
 * 30-second state timer, plays the reconnecting sound, dispatches RECONNECTING, and applies the
 * offer SDP it was built with, if any, as the remote description. Offers that arrive later are
 * applied the same way in onOfferReceived. A connected peer connection moves the call to
 * DirectCallConnectedState(true). Local end, unknown end, a received end or the timer firing move
 * it to DirectCallClosingState, and the local and timer paths first send an end request naming the
 * cause when a call id exists.
 */
package com.sendbird.calls.internal.state;

import com.sendbird.calls.DirectCallImpl;
import com.sendbird.calls.SendBirdCall;
import com.sendbird.calls.internal.command.directcall.BaseEndPushCommand;
import com.sendbird.calls.internal.command.directcall.BaseEndRequest;
import com.sendbird.calls.internal.command.directcall.ConnectionLostRequest;
import com.sendbird.calls.internal.command.directcall.EndRequest;
import com.sendbird.calls.internal.command.directcall.OfferPushCommand;
import com.sendbird.calls.internal.command.directcall.UnknownEndRequest;
import com.sendbird.calls.internal.util.ExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.webrtc.SessionDescription;

public final class DirectCallReconnectingState extends DirectCallState {
    /**
     * May be null, in which case onCreate skips applying a remote description; the field is final,
     * so it never changes after construction.
     */
    private final OfferPushCommand offer;

    public DirectCallReconnectingState(final OfferPushCommand offer) {
        this.offer = offer;
        // 30 * 1000L = 30000 ms replaces the 60000 ms default from DirectCallState; onCreate
        // passes this delay to startStateTimer, so it must be set before the state is created.
        setStateTimerDelay$calls_release(30 * 1000L);
    }

    public final OfferPushCommand getOffer() {
        return this.offer;
    }

    @Override
    public final String getStateName() {
        String simpleName = DirectCallReconnectingState.class.getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, "DirectCallReconnectingState::class.java.simpleName");
        return simpleName;
    }

    @Override
    public final void onCreate(final DirectCallStateManager context) {
        Intrinsics.checkNotNullParameter(context, "context");
        context.startStateTimer(this.getStateTimerDelay$calls_release());
        context.getDirectCall().playSound$calls_release(SendBirdCall.SoundType.RECONNECTING);
        context.getDirectCall().dispatchEvent$calls_release(DirectCallImpl.DirectCallEventType.RECONNECTING);
        // Copied into a local so the null check and the getSdp call see the same reference.
        final OfferPushCommand offer = this.offer;
        if (offer != null) {
            String sdp = offer.getSdp();
            if (sdp != null) {
                // Decompresses the offer SDP and applies it as the remote description
                final Function1 callback = new Function1() {
                    public Object invoke(Object value) {
                        this.invoke((String) value);
                        return Unit.INSTANCE;
                    }

                    public final void invoke(String remoteSdp) {
                        // Reads the offer through getOffer(), which returns the same final field
                        // checked above. Its peer connection id tells setRemoteDescription which
                        // connection the decompressed SDP belongs to.
                        context.getDirectCall().setRemoteDescription$calls_release(SessionDescription.Type.OFFER, remoteSdp, DirectCallReconnectingState.this.getOffer().getPeerConnectionId$calls_release());
                    }
                };
                ExtensionsKt.uncompress(sdp, callback);
            }
        }
    }

    @Override
    public final void onDestroy(DirectCallStateManager context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Undoes both side effects of onCreate: the timer and the reconnecting sound.
        context.stopStateTimer();
        context.getDirectCall().stopSound$calls_release(SendBirdCall.SoundType.RECONNECTING);
    }

    @Override
    public final void onPeerConnectionConnected(DirectCallStateManager context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onPeerConnectionConnected(context);
        // The super call only logs, so the state change is the only real effect here.
        context.changeState((DirectCallState)(new DirectCallConnectedState(true)));
    }

    @Override
    public final void end(DirectCallStateManager context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The base end only logs. The request sent below is what tells the server the call ended
        // by a local choice.
        super.end(context);
        DirectCallImpl directCall = context.getDirectCall();
        String callId = (String)directCall.getCallId();
        // Without a call id no request is sent, but the call still moves to the closing state.
        if (callId != null) {
            directCall.sendBaseEndRequest$calls_release((BaseEndRequest)(new EndRequest(callId)));
        }

        context.changeState((DirectCallState)(new DirectCallClosingState()));
    }

    @Override
    public final void unknownEnd(DirectCallStateManager context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.unknownEnd(context);
        DirectCallImpl directCall = context.getDirectCall();
        String callId = (String)directCall.getCallId();
        if (callId != null) {
            // An UnknownEndRequest is sent here, in contrast to EndRequest from end() and
            // ConnectionLostRequest from a timeout.
            directCall.sendBaseEndRequest$calls_release((BaseEndRequest)(new UnknownEndRequest(callId)));
        }

        context.changeState((DirectCallState)(new DirectCallClosingState()));
    }

    @Override
    public final void onEndReceived(DirectCallStateManager context, BaseEndPushCommand command) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(command, "command");
        // The super call stores the pushed end result and call log on the direct call before this
        // state leaves.
        super.onEndReceived(context, command);
        context.changeState((DirectCallState)(new DirectCallClosingState()));
    }

    @Override
    public final void onStateTimeout(DirectCallStateManager context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Reached when the 30-second delay set in the constructor runs out without a peer
        // connection reaching connected.
        super.onStateTimeout(context);
        DirectCallImpl directCall = context.getDirectCall();
        String callId = (String)directCall.getCallId();
        if (callId != null) {
            // Reports the end as a lost connection, not as a user end.
            directCall.sendBaseEndRequest$calls_release((BaseEndRequest)(new ConnectionLostRequest(callId)));
        }

        context.changeState((DirectCallState)(new DirectCallClosingState()));
    }

    @Override
    public final void onOfferReceived(final DirectCallStateManager context, final OfferPushCommand command) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(command, "command");
        // The super call only logs; the SDP handling below is what makes a new offer take effect
        // while reconnecting.
        super.onOfferReceived(context, command);
        String sdp = command.getSdp();
        if (sdp != null) {
            // Decompresses the received offer SDP and applies it as the remote description
            final Function1 callback = new Function1() {
                public Object invoke(Object value) {
                    this.invoke((String) value);
                    return Unit.INSTANCE;
                }

                public final void invoke(String remoteSdp) {
                    // Uses the incoming command's peer connection id rather than the stored
                    // offer's, so a newer offer is tied to its own connection while the offer
                    // field stays unchanged.
                    context.getDirectCall().setRemoteDescription$calls_release(SessionDescription.Type.OFFER, remoteSdp, command.getPeerConnectionId$calls_release());
                }
            };
            ExtensionsKt.uncompress(sdp, callback);
        }
    }
}
