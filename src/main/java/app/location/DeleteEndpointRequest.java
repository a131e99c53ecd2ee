/*
 * Result callback that, for a non-null push registration result, stores its token in the registry
 * and then tells the handler it was created; a null result does nothing.
 */
package app.location;

public final class DeleteEndpointRequest implements ResultCallback {
    private CreateEndpointResponse handler;

    @Override
    public final void onResult(Object value) {
        CreateEndpointResponse handler = this.handler;
        PushRegistrationResult result = (PushRegistrationResult) value;
        if (result != null) {
            PushTokenRegistry.register(result.token);
            handler.onCreated();
        }
    }

    public DeleteEndpointRequest(CreateEndpointResponse handler) {
        this.handler = handler;
    }
}
