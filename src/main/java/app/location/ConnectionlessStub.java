/*
 * Gives an ApiConnector for clients without a connection: each of its six overridden connector
 * operations throws UnsupportedOperationException with one fixed message, so any caller that
 * reaches them fails at once.
 */
package app.location;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public class ConnectionlessStub extends ApiConnector {
    /**
     * The text carried by every exception this class throws; it is set once in the constructor.
     */
    private final String message;

    @Override
    public final void connect() {
        // Fails at once, because a connectionless client has no connection to open.
        throw new UnsupportedOperationException(this.message);
    }

    @Override
    public final void connect(ApiConnector.FailureListener failureListener) {
        throw new UnsupportedOperationException(this.message);
    }

    @Override
    public final void disconnect() {
        throw new UnsupportedOperationException(this.message);
    }

    @Override
    public final void dump(String tag, FileDescriptor descriptor, PrintWriter writer, String[] args) {
        throw new UnsupportedOperationException(this.message);
    }

    @Override
    public final void onRequest(ConnectionRequest request) {
        throw new UnsupportedOperationException(this.message);
    }

    @Override
    public final void unregister(ApiConnector.FailureListener failureListener) {
        throw new UnsupportedOperationException(this.message);
    }

    public ConnectionlessStub(String source) {
        this.message = "Method is not supported by connectionless client. APIs supporting connectionless client must not call this method.";
    }
}
