/*
 * Result callback that resets a room attach response's retry delay to zero, but only when the
 * handler's session is connected, the channel has a URL and the response is still unsent.
 */
package app.location;

public final class DeleteEndpointResponse implements ResultCallback {
    private CreateEndpointResponse handler;

    @Override
    public final void onResult(Object value) {
        CreateEndpointResponse handler = this.handler;
        RoomAttachResponse response = (RoomAttachResponse) value;
        if((handler.sessionManager.isConnected()) && (response.channel.getUrl() != null) && !response.isSent()) {
            response.setRetryDelay(0L);
        }
    }

    public DeleteEndpointResponse(CreateEndpointResponse handler) {
        this.handler = handler;
    }
}
