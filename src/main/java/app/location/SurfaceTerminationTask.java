/*
 * Waits for a SearchView's termination future and then decrements the static
 * SearchView.activeCount, which every instance shares. createExecutor builds a pool with at most
 * one named worker thread. A failed wait is rethrown as an IllegalArgumentException that reports
 * the view's closed flag and use count.
 */
package app.location;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class SurfaceTerminationTask implements Runnable {

    public final SearchView view;
    public final String threadName;

    public static ThreadPoolExecutor createExecutor(String threadName) {
        NamedThreadFactory factory = new NamedThreadFactory(threadName);
        LinkedBlockingDeque queue = new LinkedBlockingDeque();
        
        // A core size of 0 with a maximum of 1 and an unbounded deque means queued tasks run one
        // at a time on a single thread.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 15, TimeUnit.SECONDS, queue, factory);
        // Lets that thread exit after 15 idle seconds.
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }

    public SurfaceTerminationTask(SearchView view, String threadName) {
        this.view = view;
        this.threadName = threadName;
    }

    @Override
    public void run() {
        SearchView view = this.view;
        try {
            // Blocks until termination finishes, and throws if the future failed, was cancelled or
            // the wait was interrupted.
            view.terminationFuture.get();
            
            // Runs only after a successful wait, so a failed termination never lowers the count.
            SearchView.activeCount.decrementAndGet();
            
            SearchView.totalCount.get();
        } catch (Exception e) {
            Object[] args;
            // Holding the lock means closed and useCount are read from one consistent state for
            // the message.
            synchronized (view.lock) {
                args = new Object[3];
                args[0] = view;
                args[1] = Boolean.valueOf(view.closed);
                args[2] = Integer.valueOf(view.useCount);
                throw new IllegalArgumentException(String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.", args), e);
            }
        }
    }

    public static final class Id {
        private final int id;

        public Id(int id) {
            this.id = id;
        }
    }
}
