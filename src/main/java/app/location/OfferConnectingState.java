/*
 * A connecting state that wraps an OfferState and always reports itself inactive. With DebugMode
 * enabled, toString shows offer.describe("New"); otherwise it uses the default Object string.
 */
package app.location;

public final class OfferConnectingState implements EndpointConnectingState {
    final OfferState offer;

    @Override // app.location.EndpointConnectingState
    public final OfferState getOffer() {
        return this.offer;
    }

    @Override // app.location.EndpointConnectingState
    public final boolean isActive() {
        return false;
    }

    public OfferConnectingState(OfferState offerState) {
        this.offer = offerState;
    }

    @Override
    public final String toString() {
        if (DebugMode.isEnabled()) {
            return this.offer.describe("New");
        }
        return super.toString();
    }
}
