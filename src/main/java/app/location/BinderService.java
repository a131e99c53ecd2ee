/*
 * Binder interface with three reply calls, each carrying a status code plus either a connection
 * response, a binder with a bundle, or a bundle alone.
 */
package app.location;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

public interface BinderService extends IInterface
{
    public abstract void sendConnectionResponse(int statusCode, IBinder binder, ConnectionResponse response);
    public abstract void sendBinderBundle(int statusCode, IBinder binder, Bundle bundle);
    public abstract void sendBundle(int statusCode, Bundle bundle);
}
