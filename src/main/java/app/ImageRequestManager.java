/*
 * Manages image load requests for one Lifecycle and drives them through a RequestTracker and a
 * TargetTracker. The constructor registers the manager with the lifecycle and with glide's list of
 * managers, and builds a connectivity monitor that restarts unfinished requests after a reconnect.
 * onStart resumes requests, onStop pauses running ones into pendingRequests, and onDestroy
 * releases targets, clears requests and unregisters. Builders made by as and load carry glide,
 * this manager and the context. The tracker's requests, pendingRequests and paused flag are
 * changed only inside synchronized(this) blocks, including the one in ConnectivityListener.
 */
package app;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class ImageRequestManager implements ComponentCallbacks2, LifecycleListener {
    /**
     * One shared instance is applied by every asBitmap call.
     */
    private static final RequestOptions BITMAP_OPTIONS = new RequestOptions().decode(Bitmap.class).lock();
    final TargetTracker targetTracker = new TargetTracker();
    public final com.bumptech.glide.Glide glide;
    public final Context context;
    final Lifecycle lifecycle;
    final RequestTracking.RequestTracker requestTracker;
    private final ManagerTreeNode treeNode;
    /**
     * Kept as a field so onDestroy can remove it from the main-thread queue if it has not run yet.
     */
    private final Runnable registerRunnable;
    final CopyOnWriteArrayList<RequestListener<Object>> requestListeners;
    private final ConnectivityMonitor connectivityMonitor;
    private RequestOptions requestOptions;

    final class ConnectivityListener implements ConnectivityMonitor.Listener {
        private final RequestTracking.RequestTracker tracker;
        /**
         * The outer manager is used as the lock, so restarts after a reconnect run under the same
         * monitor as onStart, onStop and onDestroy.
         */
        private ImageRequestManager owner = ImageRequestManager.this;

        ConnectivityListener(RequestTracking.RequestTracker tracker) {
            this.tracker = tracker;
        }

        // On reconnect, restarts every request that has neither completed nor been cleared.
        @Override
        public final void onConnectivityChanged(boolean isConnected) {
            if (isConnected) {
                synchronized (owner) {
                    RequestTracking.RequestTracker requestTracker = this.tracker;
                    // The loop walks a snapshot rather than the tracker's live collection while it
                    // clears and restarts requests.
                    Iterator<Request> it = Utils.snapshot(requestTracker.requests).iterator();
                    while (it.hasNext()) {
                        Request next = it.next();
                        if (!(next.isComplete() || next.isCleared())) {
                            next.clear();
                            // While the tracker is paused after onStop, the request is queued in
                            // pendingRequests instead of being started.
                            if (!requestTracker.paused) {
                                next.begin();
                            } else {
                                requestTracker.pendingRequests.add(next);
                            }
                        }
                    }
                }
            }
        }
    }

    static {
        ((RequestOptions) new RequestOptions().decode(AnimatedImage.class)).lock();
        ((RequestOptions) new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA).priority(LoadPriority.LOW)).skipMemoryCache(true);
    }

    public ImageRequestManager(com.bumptech.glide.Glide glide, Lifecycle lifecycle, ManagerTreeNode treeNode, Context context) {
        // Starts with a new, empty request tracker and uses glide's connectivity monitor factory.
        this(glide, lifecycle, treeNode, new RequestTracking.RequestTracker(), glide.RemoteActionCompatParcelizer_4, context);
    }

    private ImageRequestManager(com.bumptech.glide.Glide glide, Lifecycle lifecycle, ManagerTreeNode treeNode, RequestTracking.RequestTracker requestTracker, ConnectivityMonitorFactory factory, Context context) {
        this.registerRunnable = new Runnable() {
            @Override
            public final void run() {
                ImageRequestManager.this.lifecycle.addListener(ImageRequestManager.this);
            }
        };
        this.glide = glide;
        this.lifecycle = lifecycle;
        this.treeNode = treeNode;
        this.requestTracker = requestTracker;
        this.context = context;
        this.connectivityMonitor = factory.build(context.getApplicationContext(), new ConnectivityListener(requestTracker));
        // From a background thread, lifecycle registration is posted to the main thread, so
        // lifecycle callbacks start only after that runnable runs. The connectivity monitor is
        // registered right away in either case.
        if (Utils.isOnBackgroundThread()) {
            Utils.postOnMainThread(this.registerRunnable);
        } else {
            lifecycle.addListener(this);
        }
        lifecycle.addListener(this.connectivityMonitor);
        this.requestListeners = new CopyOnWriteArrayList<>(glide.write.defaultRequestListeners);
        setRequestOptions(glide.write.getDefaultRequestOptions());
        // A second registration of a manager already in glide's list throws IllegalStateException;
        // onDestroy is what removes it.
        synchronized (glide.IconCompatParcelizer) {
            if (!glide.IconCompatParcelizer.contains(this)) {
                glide.IconCompatParcelizer.add(this);
            } else {
                throw new IllegalStateException("Cannot register already registered manager");
            }
        }
    }

    public void setRequestOptions(RequestOptions options) {
        synchronized (this) {
            // Stores the result of copy().autoLock() rather than the caller's object, under the
            // same lock that getRequestOptions reads.
            this.requestOptions = options.copy().autoLock();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
    }

    @Override
    public void onLowMemory() {
    }

    @Override
    public void onTrimMemory(int i) {
    }

    @Override
    public final void onStart() {
        synchronized (this) {
            synchronized (this) {
                RequestTracking.RequestTracker tracker = this.requestTracker;
                tracker.paused = false;
                // Starts each request that is neither complete nor running, then empties
                // pendingRequests, because the paused requests queued there are among those just
                // started.
                for (Request request : Utils.snapshot(tracker.requests)) {
                    if (!request.isComplete() && !request.isRunning()) {
                        request.begin();
                    }
                }
                tracker.pendingRequests.clear();
            }
            this.targetTracker.onStart();
        }
    }

    @Override
    public final void onStop() {
        synchronized (this) {
            synchronized (this) {
                RequestTracking.RequestTracker tracker = this.requestTracker;
                tracker.paused = true;
                // Only running requests are paused, and they are queued so that reconnects and
                // onStart can find them.
                for (Request request : Utils.snapshot(tracker.requests)) {
                    if (request.isRunning()) {
                        request.pause();
                        tracker.pendingRequests.add(request);
                    }
                }
            }
            this.targetTracker.onStop();
        }
    }

    @Override
    public final void onDestroy() {
        synchronized (this) {
            this.targetTracker.onDestroy();
            // Walks a snapshot because release, through isCleared, removes targets from this same
            // collection.
            Iterator<Target<?>> it = Utils.snapshot(this.targetTracker.targets).iterator();
            while (it.hasNext()) {
                Target next = it.next();
                if (next != null) {
                    release(next);
                }
            }
            this.targetTracker.targets.clear();
            // Clears every tracked request after the targets are released, then drops both
            // lifecycle listeners and any registration still waiting on the main thread.
            RequestTracking.RequestTracker tracker = this.requestTracker;
            Iterator it2 = Utils.snapshot(tracker.requests).iterator();
            while (it2.hasNext()) {
                tracker.clearAndRemove((Request) it2.next());
            }
            tracker.pendingRequests.clear();
            this.lifecycle.removeListener(this);
            this.lifecycle.removeListener(this.connectivityMonitor);
            Utils.removeFromMainThread(this.registerRunnable);
            com.bumptech.glide.Glide glide = this.glide;
            synchronized (glide.IconCompatParcelizer) {
                if (glide.IconCompatParcelizer.contains(this)) {
                    glide.IconCompatParcelizer.remove(this);
                } else {
                    // A second onDestroy reaches this point and throws, because the first call
                    // already removed the manager.
                    throw new IllegalStateException("Cannot unregister not yet registered manager");
                }
            }
        }
    }

    public RequestBuilder<Bitmap> asBitmap() {
        // Bitmap requests get BITMAP_OPTIONS on top of the builder's own options; the load
        // overloads below all build Drawable requests.
        return as(Bitmap.class).apply(BITMAP_OPTIONS);
    }

    public RequestBuilder<Drawable> asDrawable() {
        return as(Drawable.class);
    }

    public RequestBuilder<Drawable> load(String str) {
        return asDrawable().load(str);
    }

    public RequestBuilder<Drawable> load(Uri uri) {
        return asDrawable().load(uri);
    }

    public RequestBuilder<Drawable> load(Integer num) {
        return asDrawable().load(num);
    }

    public <ResourceType> RequestBuilder<ResourceType> as(Class<ResourceType> cls) {
        return new RequestBuilder<>(this.glide, this, cls, this.context);
    }

    public final void clear(Target<?> target) {
        if (target != null) {
            release(target);
        }
    }

    /**
     * When isCleared returns false and glide.RemoteActionCompatParcelizer(target) also returns
     * false, the request is detached from the target and cleared directly. A target without a
     * request is left alone.
     */
    private void release(Target<?> target) {
        boolean isCleared = isCleared(target);
        Request request = target.getRequest();
        if (!isCleared && !this.glide.RemoteActionCompatParcelizer(target) && request != null) {
            target.setRequest(null);
            request.clear();
        }
    }

    /**
     * Returns true for a target with no request, or when this manager's tracker removed the
     * request; in that case the target is also dropped from targetTracker and detached. Returns
     * false when clearAndRemove returns false.
     */
    public final boolean isCleared(Target<?> target) {
        synchronized (this) {
            Request request = target.getRequest();
            if (request == null) {
                return true;
            }
            if (this.requestTracker.clearAndRemove(request)) {
                this.targetTracker.targets.remove(target);
                target.setRequest(null);
                return true;
            }
            return false;
        }
    }

    final RequestOptions getRequestOptions() {
        RequestOptions options;
        synchronized (this) {
            options = this.requestOptions;
        }
        return options;
    }

    // Exact class match first, otherwise the last registered supertype, otherwise the default.
    final <T> TransitionOptions<?, T> findTransition(Class<T> cls) {
        RequestContext registry = this.glide.write;
        TransitionOptions transition = registry.transitionOptions.get(cls);
        if (transition == null) {
            // Example: with only Drawable registered, a lookup for a Drawable subclass finds no
            // exact entry, matches Drawable here, and returns its options.
            for (Map.Entry next : registry.transitionOptions.entrySet()) {
                if (((Class) next.getKey()).isAssignableFrom(cls)) {
                    transition = (TransitionOptions) next.getValue();
                }
            }
        }
        // If nothing matches, the shared default from RequestContext is returned, so the result is
        // never null.
        return transition == null ? (TransitionOptions<?, T>) RequestContext.DEFAULT_TRANSITION_OPTIONS : transition;
    }

    @Override
    public String toString() {
        String sb;
        synchronized (this) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append(super.toString());
            sb2.append("{tracker=");
            sb2.append(this.requestTracker);
            sb2.append(", treeNode=");
            sb2.append(this.treeNode);
            sb2.append("}");
            sb = sb2.toString();
        }
        return sb;
    }
}
