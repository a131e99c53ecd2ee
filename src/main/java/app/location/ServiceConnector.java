/*
 * Gives process-wide access to one service-binding object, created lazily under LOCK. Its looper
 * is either the context's main looper or a shared handler thread's looper. bindService packs its
 * arguments with the default bind flags into a BindingConfig and hands it to the abstract bind
 * that subclasses implement.
 */
package app.location;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.concurrent.Executor;

public abstract class ServiceConnector {
    private static final Object LOCK = new Object();
    private static Executor executor = null;
    private static ServiceConnectorImpl instance;
    private static boolean useHandlerThread = false;
    static HandlerThread handlerThread;

    public static HandlerThread getHandlerThread() {
        // The thread is created and started on the first call only; later calls get the same
        // running thread.
        synchronized (LOCK) {
            HandlerThread thread = handlerThread;
            if (thread != null) {
                return thread;
            }
            (handlerThread = new HandlerThread("GoogleApiHandler", 9)).start();
            return handlerThread;
        }
    }

    public static ServiceConnector getInstance(Context context) {
        synchronized (LOCK) {
            // Only the first call's context matters; later calls return the existing instance
            // whatever context they pass.
            if (instance == null) {
                Looper looper = useHandlerThread ? getHandlerThread().getLooper() : context.getMainLooper();
                // The application context is stored rather than the given one, so the singleton
                // does not keep a shorter-lived context alive.
                instance = new ServiceConnectorImpl(context.getApplicationContext(), looper, executor);
            }
        }
        return instance;
    }

    protected abstract void bind(BindingConfig bindingConfig, ServiceConnection serviceConnection, String str);

    protected abstract boolean bindWithExecutor(BindingConfig bindingConfig, ServiceConnection serviceConnection, String str, Executor executor2);

    public final void bindService(String str, String str2, int flags, ServiceConnection serviceConnection, String str3, boolean z) {
        // The given flags are ignored; the default bind flags are always used
        bind(new BindingConfig(str, str2, 4225, z), serviceConnection, str3);
    }

    public static int getDefaultBindFlags() {
        // The same value that bindService puts into every BindingConfig.
        return 4225;
    }
}
