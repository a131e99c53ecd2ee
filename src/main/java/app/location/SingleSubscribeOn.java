/*
 * Subscribes to the source on the calling thread and re-delivers its one success or error from the
 * given scheduler. SubscribeOnObserver stores its current Disposable in itself, first the upstream
 * one and then the scheduled task's, so dispose cancels whichever stage is active.
 */
package app.location;

import java.util.concurrent.atomic.AtomicReference;

public final class SingleSubscribeOn<T> extends Single<T> {

    private SingleSource<T> source;

    private Scheduler scheduler;

    public SingleSubscribeOn(SingleSource<T> source, Scheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    public final void subscribeActual(SingleObserver<? super T> downstream) {
        source.subscribe(new SubscribeOnObserver<T>(downstream, scheduler));
    }

    static final class SubscribeOnObserver<T> extends AtomicReference<Disposable> implements SingleObserver<T>, Disposable, Runnable {

        private SingleObserver<? super T> downstream;

        private Throwable error;

        private T value;

        private Scheduler scheduler;

        SubscribeOnObserver(SingleObserver<? super T> downstream, Scheduler scheduler) {
            this.downstream = downstream;
            this.scheduler = scheduler;
        }

        @Override
        public final void onSubscribe(Disposable d) {
            // setOnce accepts only the first upstream Disposable, and downstream receives this
            // observer as its handle only when that succeeds.
            if (DisposableHelper.setOnce(this, d)) {
                downstream.onSubscribe(this);
            }
        }

        @Override
        public final void onSuccess(T value) {
            // The value is stored before scheduling so that run can read it later, and the
            // scheduled task's Disposable replaces the upstream one.
            this.value = value;
            DisposableHelper.replace(this, scheduler.schedule(this));
        }

        @Override
        public final void onError(Throwable e) {
            error = e;
            DisposableHelper.replace(this, scheduler.schedule(this));
        }

        @Override
        public final void run() {
            // An error takes precedence; with no error the stored value is passed on even when it
            // is null.
            if (error != null) {
                downstream.onError(error);
            } else {
                downstream.onSuccess(value);
            }
        }

        @Override
        public final void dispose() {
            DisposableHelper.dispose(this);
        }
    }

}
