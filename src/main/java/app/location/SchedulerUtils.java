/*
 * Passes enqueued work items from the work database to a list of schedulers, and builds the
 * platform scheduler. schedule reads a capped batch and the full eligible list, stamps the batch
 * as scheduled inside one transaction, and dispatches only after the transaction ends.
 * Limited-slot schedulers receive the capped batch and all others receive every eligible item.
 * createScheduler picks a job-based scheduler on API 23 and later; on older versions it tries a
 * GCM scheduler loaded by reflection and falls back to an alarm-based one.
 */
package app.location;

import android.content.Context;
import android.os.Build;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.background.systemjob.SystemJobService;

import java.lang.reflect.Constructor;
import java.util.List;

public final class SchedulerUtils {

    static {
        WorkLogger.tag("Schedulers");
    }

    public static void schedule(WorkConfig configuration,
                                WorkDatabase workDatabase,
                                List<WorkScheduler> schedulers) {

        // A null or empty scheduler list returns before the database is touched.
        if (schedulers == null || schedulers.size() == 0) {
            return;
        }

        WorkSpecStore workSpecDao = workDatabase.addOnMultiWindowModeChangedListener();
        workDatabase._access$001_2();
        SqlDatabase db = workDatabase.write.getWritableDb();
        workDatabase.read.syncTriggers(db);
        // The reads and the stamping run in one transaction, so the batch is read and marked
        // together.
        db.beginTransaction();
        List<WorkItem> eligibleWorkSpecs;
        List<WorkItem> allEligibleWorkSpecs;
        try {
            // API 23 gets half the configured limit; for example 20 becomes 10, and 21 also
            // becomes 10 through integer division.
            int maxSchedulerLimit = Build.VERSION.SDK_INT == 23
                    ? configuration.maxSchedulerLimit / 2
                    : configuration.maxSchedulerLimit;

            eligibleWorkSpecs =
                    workSpecDao.getEligibleForScheduling(maxSchedulerLimit);
            allEligibleWorkSpecs =
                    workSpecDao.getAllEligibleForScheduling();

            if (eligibleWorkSpecs.size() > 0) {
                // One timestamp is shared by the whole batch.
                long now = System.currentTimeMillis();

                for (WorkItem workSpec : eligibleWorkSpecs) {
                    workSpecDao.markScheduled(workSpec.id, now);
                }
            }

            // Reached only if no exception came first; the finally block runs either way.
            workDatabase.write.getWritableDb().setTransactionSuccessful();
        } finally {
            workDatabase.read();
        }

        // Dispatch happens after the transaction, once the batch has already been stamped.
        if (eligibleWorkSpecs.size() > 0) {
            WorkItem[] eligibleWorkSpecsArray =
                    new WorkItem[eligibleWorkSpecs.size()];
            eligibleWorkSpecs.toArray(eligibleWorkSpecsArray);
            for (WorkScheduler scheduler : schedulers) {
                // Limited-slot schedulers get only the capped batch; the loop below gives the
                // others the full eligible list.
                if (scheduler.hasLimitedSlots()) {
                    scheduler.schedule(eligibleWorkSpecsArray);
                }
            }
        }

        if (allEligibleWorkSpecs.size() > 0) {
            WorkItem[] enqueuedWorkSpecsArray =
                    new WorkItem[allEligibleWorkSpecs.size()];
            allEligibleWorkSpecs.toArray(enqueuedWorkSpecsArray);
            for (WorkScheduler scheduler : schedulers) {
                if (!scheduler.hasLimitedSlots()) {
                    scheduler.schedule(enqueuedWorkSpecsArray);
                }
            }
        }
    }

    static WorkScheduler createScheduler(
            Context context,
            WorkManagerCore userScheduler) {
        WorkScheduler scheduler;
        if (Build.VERSION.SDK_INT >= 23) {
            scheduler = new JobWorkScheduler(context, userScheduler);
            // The job-based scheduler also needs SystemJobService enabled as a component.
            PackageHelper.setComponentEnabled(context, SystemJobService.class, true);
            WorkLogger.get();
        } else {
            scheduler = createGcmScheduler(context);
            // No GCM scheduler available, so the alarm scheduler is used and its service is
            // enabled.
            if (scheduler == null) {
                scheduler = new AlarmWorkScheduler(context);
                PackageHelper.setComponentEnabled(context, AlarmWorkService.class, true);
                WorkLogger.get();
            }
        }
        return scheduler;
    }

    /**
     * Returns null if the GCM class is missing or construction fails, because every Throwable is
     * caught.
     */
    private static WorkScheduler createGcmScheduler(Context context) {
        try {
            Class<?> schedulerClass =
                    Class.forName("androidx.work.impl.background.gcm.GcmScheduler");
            Constructor<?> constructor = schedulerClass.getConstructor(Context.class);
            WorkScheduler gcmScheduler = (WorkScheduler) constructor
                    .newInstance(context);
            WorkLogger.get();
            return gcmScheduler;
        } catch (Throwable throwable) {
            WorkLogger.get();
        }
        return null;
    }


}
