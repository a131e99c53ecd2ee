/*
 * Registers each incoming HostRequest with the owner and parks it in a single pending slot.
 */
package app.location;

public final class DropDownWidthListener implements ResultListener {
    public final RequestCoordinator owner;
    public final RequestSlots.Slot pending;

    @Override
    public final void onResult(Object event) {
        HostRequest request = (HostRequest) event;
        // Registration happens before the slot check, so a request is registered even when the
        // slot is already taken and the exception below follows.
        this.owner.register(request);
        boolean slotFree = false;
        if (this.pending.request == null) {
            slotFree = true;
        }
        // Only one request may be pending at a time.
        if (slotFree) {
            this.pending.request = request;
            return;
        }
        throw new IllegalStateException("Pending request should be null");
    }

    public DropDownWidthListener(RequestCoordinator owner, RequestSlots.Slot pending) {
        this.owner = owner;
        this.pending = pending;
    }
}
