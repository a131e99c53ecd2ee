package app.location;

// A call on the lifecycle delegate that is held back until the delegate exists;
// getState() tells which lifecycle step it belongs to.
interface PendingAction {
    /**
     * Runs the held-back call; the delegate passed in is not the one each action stores and uses.
     */
    void execute(LifecycleDelegate delegate);

    /**
     * Lifecycle step of this action, from 0 up to 5.
     */
    int getState();
}
