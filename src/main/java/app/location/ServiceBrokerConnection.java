/*
 * Binds a BaseClient2 to a service broker. On connect it stores a broker object for the IBinder
 * under the client's lock, then calls onServiceBound with this connection's index. On disconnect
 * it clears the broker under the same lock and posts message 6 to the client's handler.
 */
package app.location;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

public final class ServiceBrokerConnection implements ServiceConnection {
    final BaseClient2 client;
    private final int index;

    public ServiceBrokerConnection(BaseClient2 client, int index) {
        this.client = client;
        this.index = index;
    }

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // A null binder calls notifyError with 16 and returns, so the broker stays unset and
        // onServiceBound is not called.
        if (iBinder == null) {
            BaseClient2.notifyError(this.client, 16);
            return;
        }
        synchronized (BaseClient2.getLock(this.client)) {
            BaseClient2 baseClient2 = this.client;
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
            // A same-process ResultCallback2 is used as is; otherwise the binder is wrapped in a
            // GmsServiceBrokerProxy.
            ResultCallback2 resultCallback2 = (queryLocalInterface == null || !(queryLocalInterface instanceof ResultCallback2)) ? new GmsServiceBrokerProxy(iBinder) : (ResultCallback2) queryLocalInterface;
            BaseClient2.setServiceBroker(baseClient2, resultCallback2);
        }
        // Runs after the lock is released.
        this.client.onServiceBound(0, null, this.index);
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName componentName) {
        synchronized (BaseClient2.getLock(this.client)) {
            BaseClient2.setServiceBroker(this.client, (ResultCallback2) null);
        }
        // Tell the client's handler that this connection was lost.
        this.client.handler.sendMessage(this.client.handler.obtainMessage(6, this.index, 1));
    }
}
