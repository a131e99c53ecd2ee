/*
 * Consumer that wraps each request in a RequestRunnable and hands it to the dispatcher's executor.
 */
package app.location;

public final class RequestSubmitter implements ValueConsumer {
    public final RequestDispatcher dispatcher;

    public RequestSubmitter(RequestDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final void accept(Object obj) {
        RequestDispatcher requestDispatcher = this.dispatcher;
        RequestDispatcher.Request request = (RequestDispatcher.Request) obj;
        // A request whose context token is already cancelled is skipped; cancellation after this
        // check is not seen here.
        if (!request.getContext().token.isCancelled()) {
            requestDispatcher.executor.execute(new RequestRunnable(requestDispatcher, request));
        }
    }
}
