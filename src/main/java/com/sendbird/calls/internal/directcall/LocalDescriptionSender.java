/*
 * Callback handed to the compression helper. It receives the compressed local session description
 * and sends it as an offer when this side initiated, otherwise as an answer, tagged with the
 * owner's peer connection id. Null or empty results are dropped without sending.
 */
package com.sendbird.calls.internal.directcall;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

final class LocalDescriptionSender extends Lambda
        implements Function1 {

    final boolean isInitiator;
    final PeerConnectionClientEventImpl owner;

    LocalDescriptionSender(boolean isInitiator, PeerConnectionClientEventImpl peerConnectionClientEvent) {
        super(1);
        this.isInitiator = isInitiator;
        this.owner = peerConnectionClientEvent;
    }

    @Override
    public final Object invoke(Object obj) {
        // Generic entry point; a non-String argument fails the cast.
        this.invoke((String) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(String compressed) {
        if (compressed != null) {
            CharSequence sequence = (CharSequence) compressed;
            if (sequence.length() == 0) {
                return;
            }

            if (this.isInitiator) {
                // The id is read when the compressed text arrives, not when compression began, so
                // it reflects the owner's client at that moment.
                this.owner.getDirectCall().sendOfferRequest$calls_release(compressed, this.owner.getPeerConnectionId());
            } else {
                this.owner.getDirectCall().sendAnswerRequest$calls_release(compressed, this.owner.getPeerConnectionId());
            }
        }
    }
}
