package app.location;

import android.content.ServiceConnection;
import android.os.Messenger;

/**
 * Callback that receives a messenger together with a service connection.
 */
public interface ServiceCallbacks {
    /**
     * Called with a client messenger and its matching service connection.
     */
    void register(final Messenger client, ServiceConnection connection);
}
