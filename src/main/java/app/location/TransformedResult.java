/*
 * Forms one link of a result-transformation chain. A successful result goes either to a
 * transformer on TransformExecutor or to a callback holder. A failed status is mapped through the
 * transformer and pushed to the next TransformedResult, or else given to the holder. State changes
 * happen under the lock object, and a weakly held ApiConnector gates delivery to the holder.
 * Static accessors expose the internal fields to other classes in the package.
 */
package app.location;

import android.util.Log;

import com.google.android.gms.common.api.Status;

import java.lang.ref.WeakReference;

public final class TransformedResult<R extends Result> extends PendingResult<R> implements ResultCallback<R> {
    private Object lock = new Object();

    private volatile ResultCallbackHolder resultCallbackHolder;
    private TransformListener pendingResult;
    private TransformedResult next;
    private ResultTransformer transformer;
    private TransformedResultListener listenerHolder;
    private WeakReference googleApiClientRef;
    private Status status;
    private boolean notified;

    private final void setFailedStatus(Status status) {
        synchronized (this.lock) {
            this.status = status;
            notifyFailure(this.status);
        }
    }

    private final void notifyFailure(Status status) {
        synchronized (this.lock) {
            if (this.transformer != null) {
                // The transformer's mapped status must be non-null and a next link must exist. The
                // nested setFailedStatus takes the next link's lock while this one is still held.
                Status onFailure = (Status) Preconditions.checkNotNull(this.transformer.onFailure(status), "onFailure must not return null");
                ((TransformedResult) Preconditions.checkNotNull(this.next)).setFailedStatus(onFailure);
            } else if (hasListener()) {
                ((ResultCallbackHolder) Preconditions.checkNotNull(this.resultCallbackHolder)).onFailure(status);
            }
        }
    }

    private final boolean hasListener() {
        // Callbacks go out only while a holder is set and the weakly referenced connector is still
        // reachable.
        return (this.resultCallbackHolder == null || ((ApiConnector) this.googleApiClientRef.get()) == null) ? false : true;
    }

    private final void notifyTransformed() {
        if (this.transformer != null || this.resultCallbackHolder != null) {
            ApiConnector apiConnector = (ApiConnector) this.googleApiClientRef.get();
            // Registers this result with the connector at most once, tracked by notified, and only
            // when a transformer exists.
            if (!(this.notified || this.transformer == null || apiConnector == null)) {
                apiConnector.addTransformedResult(this);
                this.notified = true;
            }
            // A stored failure takes precedence over reporting the transformation to the pending
            // listener.
            if (this.status != null) {
                notifyFailure(this.status);
            } else if (this.pendingResult != null) {
                this.pendingResult.onTransformed(this);
            }
        }
    }

    final void clear() {
        this.resultCallbackHolder = null;
    }

    static final void releaseResult(Result result) {
        if (result instanceof ReleasableResult) {
            // A failing release is logged rather than propagated, so cleanup errors do not
            // interrupt the caller.
            try {
                ((ReleasableResult) result).release();
            } catch (RuntimeException e) {
                Log.w("TransformedResultImpl", "Unable to release " + String.valueOf(result), e);
            }
        }
    }

    @Override
    public final void onResult(Result result) {
        synchronized (this.lock) {
            if (result.getStatus().isSuccess()) {
                if (transformer != null) {
                    // Transformation is submitted to the shared TransformExecutor instead of
                    // running inline under the lock.
                    TransformExecutor.getInstance().submit(new ResultTask2(this, result));
                } else if (hasListener()) {
                    ((ResultCallbackHolder) Preconditions.checkNotNull(this.resultCallbackHolder)).releaseResult(result);
                }
            } else {
                // A failed result is recorded and propagated first, then released, because only
                // its status travels downstream.
                setFailedStatus(result.getStatus());
                releaseResult(result);
            }
        }
    }

    public final void setPendingResult(TransformListener pendingResult) {
        synchronized (this.lock) {
            this.pendingResult = pendingResult;
            notifyTransformed();
        }
    }

    static Object getLock(TransformedResult result) {
        return result.lock;
    }

    static void fail(TransformedResult result, Status status) {
        result.setFailedStatus(status);
    }

    static WeakReference getClientRef(TransformedResult result) {
        return result.googleApiClientRef;
    }

    static ResultTransformer getTransformer(TransformedResult result) {
        return result.transformer;
    }

    static TransformedResult getNext(TransformedResult result) {
        return result.next;
    }

    static TransformedResultListener getListenerHolder(TransformedResult result) {
        return result.listenerHolder;
    }

    static void release(TransformedResult owner, Result result) {
        releaseResult(result);
    }
}
