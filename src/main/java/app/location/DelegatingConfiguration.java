/*
 * Wraps another SizeConfiguration and forwards each query and bounds change to it, while adding
 * close listeners. On close, the wrapped configuration is closed first, and then each registered
 * listener is told, with this wrapper as the source.
 */
package app.location;

import android.graphics.Rect;

import java.util.HashSet;
import java.util.Set;

public abstract class DelegatingConfiguration implements SizeConfiguration {
    protected final SizeConfiguration delegate;
    /**
     * The close method reads listeners only while holding this lock.
     */
    public final Object lock = new Object();
    /**
     * This is a HashSet, so a listener added twice is still notified once per close.
     */
    public final Set<Listener> listeners = new HashSet<>();

    public interface Listener {
        void onClose(SizeConfiguration source);
    }

    protected DelegatingConfiguration(SizeConfiguration delegate) {
        this.delegate = delegate;
    }

    @Override
    public void close() {
        this.delegate.close();
        // Copy under the lock so listeners are notified outside of it.
        Set<Listener> listenersCopy = new HashSet<>();
        synchronized (this.lock) {
            listenersCopy.addAll(this.listeners);
        }
        // This loop walks the copy, so a listener that removes itself from listeners during its
        // callback does not disturb the iteration.
        for (Listener listener : listenersCopy) {
            listener.onClose(this);
        }
    }

    @Override
    public void setBounds(Rect rect) {
        this.delegate.setBounds(rect);
    }

    @Override
    public final int getFormat() {
        return this.delegate.getFormat();
    }

    @Override
    public int getHeight() {
        return this.delegate.getHeight();
    }

    @Override
    public int getWidth() {
        return this.delegate.getWidth();
    }

    @Override
    public final SizeConfiguration.Segment[] getSegments() {
        return this.delegate.getSegments();
    }

    @Override
    public InfoProvider.Info getInfo() {
        return this.delegate.getInfo();
    }
}
