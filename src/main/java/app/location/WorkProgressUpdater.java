/*
 * Keeps the WorkDatabase and task executor supplied at construction for reporting work progress.
 */
package app.location;

import androidx.work.impl.WorkDatabase;

public final class WorkProgressUpdater implements ProgressUpdater {

    final WorkDatabase database;
    /**
     * Set from the taskExecutor constructor argument.
     */
    final WorkTaskExecutor enabled;

    static {
        LogTags.tagWithPrefix("WorkProgressUpdater");
    }

    public WorkProgressUpdater(WorkDatabase workDatabase, WorkTaskExecutor taskExecutor) {
        this.database = workDatabase;
        this.enabled = taskExecutor;
    }
}
