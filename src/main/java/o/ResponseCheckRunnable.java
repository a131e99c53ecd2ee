/*
 * Runnable that, when run, lets its stored CreateEndpointResponse handle itself, but only if that
 * response's trigger is active at that moment.
 */
package o;

public final class ResponseCheckRunnable implements Runnable {
    private CreateEndpointResponse response;

    @Override
    public final void run() {
        CreateEndpointResponse createEndpointResponse = this.response;
        // Only proceed while the response's trigger reports itself active
        if (createEndpointResponse.trigger.isActive()) {
            createEndpointResponse.handle();
        }
    }

    /**
     * The response must be non-null, because run dereferences it without checking.
     */
    public ResponseCheckRunnable(CreateEndpointResponse createEndpointResponse) {
        this.response = createEndpointResponse;
    }
}
