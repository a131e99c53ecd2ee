/*
 * Forwards each incoming RequestResult to the handler of the owner's current request, after a
 * dispatch-guard check.
 */
package app.location;

public final class DropDownVerticalOffsetListener implements ResultListener {
    public final RequestCoordinator owner;

    @Override
    public final void onResult(Object event) {
        // Any event that is not a RequestResult fails this cast with ClassCastException.
        RequestResult result = (RequestResult) event;
        DispatchGuard.check();
        HostRequest request = this.owner.currentRequest;
        // Results arriving without an active request are dropped.
        if (request != null) {
            request.handler.deliver(result);
        }
    }

    public DropDownVerticalOffsetListener(RequestCoordinator owner) {
        this.owner = owner;
    }
}
