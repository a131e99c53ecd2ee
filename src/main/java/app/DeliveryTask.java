/*
 * Runs a stored delivery by passing a result and callback to a JobHandler, and nests several
 * helper types. Gate wraps a FrameReader, counts frames it has handed out and not yet closed, and
 * holds every delegate call under one lock. AuthProxyListener is the close listener Gate attaches
 * to each wrapped frame: it lowers the count and closes the reader once closeWhenDone has been
 * called and no frames remain. Gate also holds a static two-way table between Priority values and
 * integers. Job forwards queued work to JobHandler.process, and Attrs holds a styleable id array
 * with named indexes into it.
 */
package app;

import android.util.SparseArray;
import android.view.Surface;

import java.util.HashMap;
import java.util.concurrent.Executor;

public final class DeliveryTask implements Runnable {
    public JobHandler handler;
    public JobResult result;
    public JobRequest.Callback callback;

    public DeliveryTask(JobHandler handler, JobResult result,
                        JobRequest.Callback callback) {
        this.handler = handler;
        this.result = result;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Delivery happens on whatever thread runs this task, so the executor chosen by the caller
        // decides where handler.deliver runs.
        this.handler.deliver(this.result, this.callback);
    }

    // Wraps a frame reader and keeps it open until every frame handed out has been closed.
    public static final class Gate implements FrameReader {
        /**
         * Rises in wrap and falls in AuthProxyListener.onClosed, and both changes happen while
         * lock is held.
         */
        int pendingCount;
        public Object lock;
        /**
         * Set only by closeWhenDone; once true, the reader closes as soon as pendingCount drops
         * back to zero.
         */
        boolean finished;
        private FrameReader delegate;
        private Surface surface;
        /**
         * Optional downstream close listener, called after the gate's own count has been updated.
         */
        public ForwardingFrame.CloseListener listener;

        public Gate(FrameReader reader) {
            this.lock = new Object();
            this.pendingCount = 0;
            this.finished = false;
            // One listener instance is shared by every frame this gate wraps, and it points back
            // at this gate.
            this.authListener = new AuthProxyListener(this);
            this.delegate = reader;
            // The surface is fetched once here so that close can release that same surface later.
            this.surface = this.delegate.getSurface();
        }

        public Gate() {
        }

        @Override
        public final int getMaxFrames() {
            int maxFrames;
            synchronized (this.lock) {
                maxFrames = this.delegate.getMaxFrames();
            }
            return maxFrames;
        }

        @Override
        public final Surface getSurface() {
            Surface surface;
            synchronized (this.lock) {
                surface = this.delegate.getSurface();
            }
            return surface;
        }

        public final int remaining() {
            int remaining;
            synchronized (this.lock) {
                // Example: a delegate that allows 4 frames with 3 still open leaves 1.
                remaining = this.delegate.getMaxFrames() - this.pendingCount;
            }
            return remaining;
        }

        /**
         * Clearing the frame listener stops new frame notifications. If frames are still open,
         * close is deferred to the onClosed call that brings pendingCount to zero.
         */
        public final void closeWhenDone() {
            synchronized (this.lock) {
                this.finished = true;
                this.delegate.clearFrameListener();
                if (this.pendingCount == 0) {
                    close();
                }
            }
        }

        private static SparseArray<Priority> priorityByValue = new SparseArray<>();
        private static HashMap<Priority, Integer> valueByPriority = new HashMap<>();

        // Two-way mapping between priorities and their integer values.
        static {
            valueByPriority.put(Priority.DEFAULT, 0);
            valueByPriority.put(Priority.VERY_LOW, 1);
            valueByPriority.put(Priority.HIGHEST, 2);
            // The reverse table is built from the forward map, so each integer maps back to its
            // priority; map order does not matter because the values 0, 1 and 2 are distinct.
            for (Priority next : valueByPriority.keySet()) {
                priorityByValue.append(valueByPriority.get(next).intValue(), next);
            }
        }

        /**
         * A priority missing from the table, including null, throws IllegalStateException instead
         * of returning a default.
         */
        public static int priorityToValue(Priority priority) {
            Integer num = valueByPriority.get(priority);
            if (num != null) {
                return num.intValue();
            }
            StringBuilder sb = new StringBuilder("PriorityMapping is missing known Priority value ");
            sb.append(priority);
            throw new IllegalStateException(sb.toString());
        }

        /**
         * Any value other than 0, 1 or 2 throws IllegalArgumentException.
         */
        public static Priority valueToPriority(int i) {
            Priority priority = priorityByValue.get(i);
            if (priority != null) {
                return priority;
            }
            StringBuilder sb = new StringBuilder("Unknown Priority for value ");
            sb.append(i);
            throw new IllegalArgumentException(sb.toString());
        }

        private ForwardingFrame.CloseListener authListener;

        /**
         * Releases the surface captured in the constructor, then closes the delegate, without
         * looking at pendingCount; closeWhenDone is the path that waits for open frames.
         */
        @Override
        public final void close() {
            synchronized (this.lock) {
                if (this.surface != null) {
                    this.surface.release();
                }
                this.delegate.close();
            }
        }

        @Override
        public final void clearFrameListener() {
            synchronized (this.lock) {
                this.delegate.clearFrameListener();
            }
        }

        /**
         * Called only from the acquire methods, which already hold lock. A null frame passes
         * through without being counted, so an empty reader leaves pendingCount unchanged.
         */
        private Frame wrap(Frame frame) {
            if (frame != null) {
                this.pendingCount++;
                ForwardingFrame wrapped = new WrappedFrame(frame);
                ForwardingFrame.CloseListener closeListener = this.authListener;
                // The wrapped frame's listener list is guarded by that frame's own lock, not by
                // the gate's lock.
                synchronized (wrapped.lock) {
                    wrapped.closeListeners.add(closeListener);
                }
                frame = wrapped;
            }
            return frame;
        }

        @Override
        public final Frame acquireLatestFrame() {
            Frame wrap;
            synchronized (this.lock) {
                wrap = wrap(this.delegate.acquireLatestFrame());
            }
            return wrap;
        }

        @Override
        public final Frame acquireNextFrame() {
            Frame wrap;
            synchronized (this.lock) {
                wrap = wrap(this.delegate.acquireNextFrame());
            }
            return wrap;
        }

        @Override
        public final int getFormat() {
            int format;
            synchronized (this.lock) {
                format = this.delegate.getFormat();
            }
            return format;
        }

        @Override
        public final void setFrameListener(FrameReader.Listener frameListener, Executor executor) {
            synchronized (this.lock) {
                // The caller's listener reaches the delegate only in a wrapper that also holds
                // this gate.
                this.delegate.setFrameListener(new ForwardingFrameListener(this, frameListener), executor);
            }
        }
    }

    public static final class AuthProxyListener implements ForwardingFrame.CloseListener {
        public static final Api<BundleOptions> PROXY_API;
        public Gate gate;

        static {
            Api.Key clientKey = new Api.Key<>();
            ProxyClientImpl client = new ProxyClientImpl();
            // PROXY_API is built once, when this class is first loaded.
            PROXY_API = new Api<>("Auth.PROXY_API", client, clientKey);
            new ProxyApiSupport();
        }

        public AuthProxyListener(Gate gate) {
            this.gate = gate;
        }

        public AuthProxyListener() {
        }

        /**
         * Lowers the gate's count, closes the reader if closeWhenDone already ran and this was the
         * last open frame, and reads the downstream listener, all under the gate's lock. The
         * downstream listener is then called after the lock is released.
         */
        @Override
        public final void onClosed(Frame frame) {
            int i;
            Gate gate = this.gate;
            ForwardingFrame.CloseListener downstream;
            synchronized (gate.lock) {
                i = gate.pendingCount - 1;
                gate.pendingCount = i;
                if (gate.finished && i == 0) {
                    gate.close();
                }
                downstream = gate.listener;
            }
            if (downstream != null) {
                downstream.onClosed(frame);
            }
        }
    }

    public static final class Job implements JobQueue.Task {
        public JobHandler handler;
        public JobListener listener;
        public String name;
        public JobParams params;

        public Job(JobHandler handler, String name, JobParams params, JobListener listener) {
            this.handler = handler;
            this.name = name;
            this.params = params;
            this.listener = listener;
        }

        public Job() {
        }

        @Override
        public final void execute() {
            // Hands the stored name, params and listener to the handler when the queue runs this
            // task.
            this.handler.process(this.name, this.params, this.listener);
        }

        // Alternates the characters of both strings; the second must be as long as the first or one shorter.
        public static String interleave(String str, String str2) {
            // Only a length difference of 0 or 1 passes, so "ab" with "abc" throws, and so does
            // "abcd" with "ab".
            if (str.length() - str2.length() < 0 || str.length() - str2.length() > 1) {
                throw new IllegalArgumentException("Invalid input received");
            }
            StringBuilder sb = new StringBuilder(str.length() + str2.length());
            // Example: "abc" and "de" append a, d, b, e, c, giving "adbec".
            for (int i = 0; i < str.length(); i++) {
                sb.append(str.charAt(i));
                // This check covers the case where the second string is one character shorter and
                // runs out on the final step.
                if (str2.length() > i) {
                    sb.append(str2.charAt(i));
                }
            }
            return sb.toString();
        }
    }

    DeliveryTask() {
    }

    // Styleable attribute ids and the index of each entry.
    public static final class Attrs {
        public static int[] ATTRS = {16843071, 16843072, 2130968731, 2130968732, 2130968733, 2130968735, 2130968736, 2130968737, 2130968880, 2130968881, 2130968883, 2130968884, 2130968886};
        /**
         * Each INDEX_n is a position in ATTRS, which holds 13 ids, so INDEX_12 is its last entry.
         */
        public static int INDEX_0 = 0;
        public static int INDEX_1 = 1;
        public static int INDEX_10 = 10;
        public static int INDEX_11 = 11;
        public static int INDEX_12 = 12;
        public static int INDEX_2 = 2;
        public static int INDEX_3 = 3;
        public static int INDEX_4 = 4;
        public static int INDEX_5 = 5;
        public static int INDEX_6 = 6;
        public static int INDEX_7 = 7;
        public static int INDEX_8 = 8;
        public static int INDEX_9 = 9;
    }
}
