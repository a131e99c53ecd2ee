/*
 * Routes activity pause and resume events, on the tracker's checked thread, to three task objects
 * that each hold this tracker. A pause hands its time to cancelTask and pauses resumeTask only
 * while the config is active. A resume may resume resumeTask, then resets cancelTask and schedules
 * declineTask in the main process. Each event first makes sure the main-looper handler exists.
 */
package app.location;

import android.os.Handler;
import android.os.Looper;

public final class ActivityLifecycleTracker extends TrackerComponent {
    private Handler handler;
    boolean enabled = true;
    protected final DeclineTask declineTask = new DeclineTask(this);
    protected final ResumeTask resumeTask = new ResumeTask(this);
    final CancelTask cancelTask = new CancelTask(this);

    static void onActivityPaused(ActivityLifecycleTracker tracker, long time) {
        tracker.checkThread();
        tracker.ensureHandler();
        tracker.logger().verbose().logValue("Activity paused, time", time);
        tracker.cancelTask.onPaused(time);
        if (tracker.config().isActive()) {
            tracker.resumeTask.pause(time);
        }
    }

    static void onActivityResumed(ActivityLifecycleTracker tracker, long time) {
        tracker.checkThread();
        tracker.ensureHandler();
        tracker.logger().verbose().logValue("Activity resumed, time", time);
        // With the flag on, the in-memory enabled field gates resuming; with it off, the store's
        // resumeFlag does. An active config resumes in either case.
        if (tracker.config().isFlagEnabled(ConfigFlags.RESUME_FLAG)) {
            if (tracker.config().isActive() || tracker.enabled) {
                tracker.resumeTask.resume(time);
            }
        } else if (tracker.config().isActive() || tracker.store().resumeFlag.get()) {
            tracker.resumeTask.resume(time);
        }
        tracker.cancelTask.reset();
        DeclineTask task = tracker.declineTask;
        task.tracker.checkThread();
        // declineTask is scheduled at the current clock time only in the main process; other
        // processes skip it.
        if (task.tracker.runtime.isMainProcess()) {
            task.schedule(task.tracker.clock().now(), false);
        }
    }

    ActivityLifecycleTracker(CallSession callSession) {
        super(callSession);
    }

    final void ensureHandler() {
        checkThread();
        // Created once on first use and reused after that; getHandler returns null before any
        // event has arrived.
        if (handler == null) {
            handler = new MainHandler(Looper.getMainLooper());
        }
    }

    final void setEnabled(boolean z) {
        checkThread();
        this.enabled = z;
    }

    final boolean isEnabled() {
        checkThread();
        return this.enabled;
    }

    public final boolean resumeWith(boolean z, boolean z2, long j) {
        return this.resumeTask.update(z, z2, j);
    }

    static Handler getHandler(ActivityLifecycleTracker tracker) {
        return tracker.handler;
    }

    @Override
    protected final boolean needsInitialization() {
        return false;
    }

}
