/*
 * Holds the single result of an asynchronous call and hands it out at most once. The result goes
 * either to a thread blocked in await or to a ResultCallback posted through a ResultHandler on the
 * connector's looper, or on the main looper when there is no connector. A CountDownLatch of one
 * marks readiness. setResult, cancel and setFailedStatus all store their result through
 * storeResult under the shared lock, and storeResult also notifies every StatusListener registered
 * before completion. consume then takes the result, clears the callback and detaches any
 * ReadHolder, so a later await or callback registration fails its state check.
 */
package app.location;

import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;
import android.util.Pair;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public abstract class BasePendingResult<R extends Result> extends PendingResult<R> {
    /**
     * Read by checkUiThreadAllowed on the calling thread; a true value there permanently enables
     * allowUiThreadAwait for this instance.
     */
    static final ThreadLocal threadLocal = new BooleanThreadLocal();
    private final Object lock = new Object();
    /**
     * Counted down only in storeResult; further countDown calls do nothing, so once isReady is
     * true it never reverts.
     */
    private final CountDownLatch latch = new CountDownLatch(1);
    /**
     * Status listeners added before completion; storeResult runs them and then clears the list.
     */
    private final ArrayList pendingCallbacks = new ArrayList();
    private final AtomicReference readHolder = new AtomicReference();
    private Result result;
    private ResultReleaser releaser;
    private boolean cancelled;
    private ResultCallback callback;
    private boolean statusSet;
    /**
     * Volatile because await reads it without the lock; once true, the result has been handed out
     * and every later consume fails.
     */
    private volatile boolean consumed;
    private com.google.android.gms.common.api.Status status;
    private ICancelToken cancelToken;
    private volatile TransformedResult transformedResult;
    private boolean allowUiThreadAwait = false;
    protected final ResultHandler handler;
    protected final WeakReference apiConnectorRef;

    @Deprecated
    BasePendingResult() {
        this.handler = new ResultHandler(Looper.getMainLooper());
        this.apiConnectorRef = new WeakReference(null);
    }

    public BasePendingResult(ApiConnector apiConnector) {
        // A null connector falls back to the main looper, so callbacks then run on the UI thread.
        Looper looper = apiConnector != null ? apiConnector.getLooper() : Looper.getMainLooper();
        this.handler = new ResultHandler(looper);
        this.apiConnectorRef = new WeakReference(apiConnector);
    }

    protected abstract R createFailedResult(com.google.android.gms.common.api.Status status);

    /**
     * Only ReleasableResult instances are released; a RuntimeException from release is logged and
     * does not reach the caller.
     */
    public static void releaseResult(Result result){
        if (result instanceof ReleasableResult) {
            try {
                ((ReleasableResult)result).release();
            } catch(RuntimeException e) {
                Log.w("BasePendingResult", "Unable to release ".concat(String.valueOf(result)), e);
            }
        }
    }

    private final Result consume(){
        Result result;
        synchronized(this.lock) {
            // Both checks run under the lock so two threads cannot take the same result; the field
            // is then nulled so this object no longer holds it.
            Preconditions.checkState(!consumed, "Result has already been consumed.");
            Preconditions.checkState(isReady(), "Result is not ready.");
            result = this.result;
            this.result = null;
            callback = null;
            consumed = true;
        }
        // The holder is detached atomically outside the lock, and this pending result is removed
        // from the holder's store once its result is taken.
        ReadHolder readHolder = (ReadHolder)(this.readHolder.getAndSet(null));
        if(readHolder != null){
            readHolder.store.results.remove(this);
        }
        return Preconditions.checkNotNull(result);
    }

    private final void storeResult(Result result){
        this.result = result;
        status = this.result.getStatus();
        cancelToken = null;
        latch.countDown();
        // No one receives a cancelled result, so any registered callback is dropped instead of
        // fired.
        if(cancelled){
            callback = null;
        } else if(callback == null){
            // Nobody will receive the result, so keep a releaser for releasable results
            if(this.result instanceof ReleasableResult){
                releaser = new ResultReleaser(this, null);
            }
        }else{
            // The result has arrived, so any queued timeout message (what 2) is removed before the
            // result is posted.
            handler.removeMessages(2);
            handler.sendResult(callback, consume());
        }

        ArrayList pendingCallbacks = this.pendingCallbacks;
        int i = 0;
        int j = pendingCallbacks.size();
        // Listeners run synchronously on the storing thread while the lock is still held, each
        // receiving the stored status.
        while(i < j) {
            ((StatusListener)pendingCallbacks.get(i)).onComplete(status);
            i++;
        }
        this.pendingCallbacks.clear();
    }

    public final void setResult(R result){
        synchronized(lock) {
            // A late result arriving after cancel or setFailedStatus is released and discarded,
            // and the failure already stored is kept.
            if (statusSet || cancelled) {
                releaseResult(result);
                return;
            }
            isReady();
            Preconditions.checkState(!isReady(), "Results have already been set");
            Preconditions.checkState(!consumed, "Result has already been consumed");
            storeResult(result);
        }
    }

    public void cancel(){
        synchronized(lock){
            // Once the result is consumed it belongs to the caller and cancel does nothing; a
            // repeated cancel is also a no-op.
            if(!cancelled && !consumed) {
                if (cancelToken != null) {
                    try{
                        // Cancelling the remote side is best effort: a RemoteException is ignored
                        // and the local result is still failed.
                        cancelToken.cancel();
                    } catch(RemoteException e){}
                }
                releaseResult(result);
                // The flag is set before storeResult so that it drops the callback; the stored
                // result is a failure with RESULT_CANCELED.
                cancelled = true;
                storeResult(createFailedResult(com.google.android.gms.common.api.Status.RESULT_CANCELED));
            }
        }
    }

    @Override
    public final void addStatusListener(StatusListener listener){
        Preconditions.checkArgument((listener != null), "Callback cannot be null.");
        synchronized(lock){
            // If the result is already complete, the listener runs immediately on this thread with
            // the stored status; otherwise it waits for storeResult.
            if (isReady()) {
                listener.onComplete(status);
            }else{
                pendingCallbacks.add(listener);
            }
        }
    }

    @Override
    public final void setResultCallback(ResultCallback<? super R> callback){
        synchronized(lock) {
            // Passing null only clears any registered callback, even after consumption or
            // cancellation.
            if (callback == null) {
                this.callback = null;
                return;
            }
            Preconditions.checkState(!consumed, "Result has already been consumed.");
            Preconditions.checkState((transformedResult == null), "Cannot set callbacks if then() has been called.");
            if (isCancelled()) {
                return;
            }
            // A ready result is consumed now but still posted to the handler, so the callback runs
            // on the handler's looper rather than inline.
            if (isReady()) {
                handler.sendResult(callback, consume());
            } else {
                this.callback = callback;
            }
        }
    }

    public final void setReadHolder(ReadHolder readHolder){
        this.readHolder.set(readHolder);
    }

    public final void checkUiThreadAllowed(){
        // The flag is sticky: once the thread-local reports true on any call, it stays set.
        allowUiThreadAwait = allowUiThreadAwait || (Boolean)threadLocal.get();
    }

    public final boolean cancelIfNeeded(){
        synchronized(lock) {
            ApiConnector apiConnector = (ApiConnector)apiConnectorRef.get();
            // Cancels when the connector has been garbage-collected or UI-thread waiting was never
            // allowed; the return value may also reflect an earlier cancel.
            if((apiConnector == null) || !allowUiThreadAwait){
                cancel();
            }
            return isCancelled();
        }
    }

    public final boolean isReady(){
        return latch.getCount() == 0L;
    }

    @Deprecated
    public final void setFailedStatus(com.google.android.gms.common.api.Status status){
        synchronized(lock) {
            // Only the first completion counts: if a result is already stored, the status is
            // ignored. statusSet then makes setResult discard any later real result.
            if (!isReady()) {
                setResult(createFailedResult(status));
                statusSet = true;
            }
        }
    }

    public final boolean isCancelled(){
        synchronized(lock){
            return cancelled;
        }
    }

    @Override
    public final R await(long time, TimeUnit unit){
        // A zero wait is allowed on the main thread because latch.await returns at once.
        if(time > 0L){
            Preconditions.checkNotMainThread("await must not be called on the UI thread when time is greater than zero.");
        }
        Preconditions.checkState(!consumed, "Result has already been consumed.");
        Preconditions.checkState((transformedResult == null), "Cannot await if then() has been called.");
        try{
            // On timeout the result is failed with RESULT_TIMEOUT, but setFailedStatus does
            // nothing if a result landed in between, so that result is returned instead. For
            // example, await(5, SECONDS) with no result after 5 s returns a RESULT_TIMEOUT
            // failure.
            if(!latch.await(time, unit)){
                setFailedStatus(com.google.android.gms.common.api.Status.RESULT_TIMEOUT);
            }
        }catch(InterruptedException e){
            setFailedStatus(com.google.android.gms.common.api.Status.RESULT_INTERRUPTED);
        }
        Preconditions.checkState(isReady(), "Result is not ready.");
        return (R)consume();
    }

    /**
     * Reads the field without the lock and without consuming it, so it yields null once the result
     * has been consumed.
     */
    static Result getResult(BasePendingResult pendingResult){
        return pendingResult.result;
    }

    public static final class ResultHandler<R extends Result> extends CallbackHandler{
        public ResultHandler(){
            super(Looper.getMainLooper());
        }
        public ResultHandler(Looper looper){
            super(looper);
        }

        /**
         * Message what 1 carries the callback and the result as a Pair; a null callback throws
         * before anything is queued.
         */
        public final void sendResult(ResultCallback callback, Result result){
            Pair pair;

            int i = 1;
            if(callback == null) {
                throw new NullPointerException("null reference");
            }
            pair = new Pair(callback, result);
            sendMessage(obtainMessage(i, pair));
        }

        @Override
        public final void handleMessage(Message message){
            Pair pair;

            switch (message.what) {
                // Deliver a result to its callback
                case 1: {
                    pair = (Pair)message.obj;
                    ResultCallback callback = (ResultCallback) pair.first;
                    Result result = (Result) pair.second;
                    try {
                        // If the callback throws, the result is released before the exception
                        // propagates on the looper thread.
                        callback.onResult(result);
                    } catch(RuntimeException e) {
                        BasePendingResult.releaseResult(result);
                        throw e;
                    }
                    return;
                }
                // Fail the pending result with a timeout
                case 2: {
                    ((BasePendingResult)message.obj).setFailedStatus(com.google.android.gms.common.api.Status.RESULT_TIMEOUT);
                    return;
                }

                default: {
                    int i = message.what;
                    // Unknown message codes are reported through Log.wtf with a fresh stack trace
                    // and are otherwise ignored.
                    StringBuilder stringBuilder = new StringBuilder("Don't know how to handle message: ").append(i);
                    Exception exception = new Exception();
                    Log.wtf("BasePendingResult", stringBuilder.toString(), exception);
                }
            }
        }
    }
}
