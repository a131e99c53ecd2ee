/*
 * Worker-thread task that prunes trigger URIs for one app and then returns the app's trigger URIs.
 * It returns a new empty list when FeatureFlags.write() is false, the TRIGGER_URIS config check
 * fails, or the app id is null. Otherwise it reads the paired "uriSources" and "uriTimestamps"
 * arrays from the extras, deletes each source's rows in trigger_uris up to its timestamp, and
 * returns what getTriggerUris reports. A failed delete is logged and does not stop the other
 * sources or the final query.
 */
package app.location;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.concurrent.Callable;

final class DirectCallLog implements Callable {

    private final AppInfo changedField;
    private final Bundle extras;
    private final RecordingService owner;

    @Override
    public final Object call() {
        RecordingService.read(owner).prepare();
        ServiceCore ids = RecordingService.read(owner);
        AppInfo changed = changedField;
        Bundle bundle = extras;
        // The worker-thread check runs before any database work.
        ids.getWorker().checkOnWorkerThread();
        if (!FeatureFlags.write() ||
          !ids.write()
                  .isEnabled(changed.appId,
                                                ConfigFlags.TRIGGER_URIS) ||
          changed.appId == null) {
            return new ArrayList();
        }
        if (bundle != null) {
            int[] sources = bundle.getIntArray("uriSources");
            long[] timestamps = bundle.getLongArray("uriTimestamps");
            if (sources != null) {
                // Sources and timestamps are matched by index. A missing timestamps array, or one
                // of a different length, is only logged: pruning is skipped, but the final query
                // still runs.
                if (timestamps == null || timestamps.length != sources.length) {
                    ids.logger()
                            .error()
                            .print("Uri sources and timestamps do not match");
                } else {
                    for (int i = 0; i < sources.length; i++) {
                        DataStore role = ids.getStore();
                        String appId = changed.appId;
                        int source = sources[i];
                        long timestamp = timestamps[i];
                        // Checks.write, checkThread and ensureReady run again before each delete,
                        // once per source.
                        Checks.write(appId);
                        role.checkThread();
                        role.ensureReady();
                        try {
                            SQLiteDatabase database = role.getDatabase();
                            // Deletes this app's rows for the source whose timestamp_millis is at
                            // or before the given value. With source 2 and timestamp 1000, rows at
                            // 1000 and earlier go and a row at 1001 stays. The values are bound as
                            // string arguments.
                            String whereClause = "app_id=? and source=? and timestamp_millis<=?";
                            String[] whereArgs = new String[]{appId, String.valueOf(source),
                                    String.valueOf(timestamp)};
                            int rowsDeleted = database.delete("trigger_uris", whereClause, whereArgs);
                            LogChannel logger = role.logger()
                                    .verbose();
                            String logMessage = "Pruned " + rowsDeleted + " trigger URIs. appId, source, timestamp";
                            logger.printValues(logMessage, appId, source, timestamp);
                        } catch (SQLiteException e) {
                            // The error is logged with the app id passed through RuleLogger.read,
                            // and the loop moves on to the next source.
                            LogChannel logger = role.logger()
                                    .error();
                            String logMessage = "Error pruning trigger URIs. appId";
                            logger.write(logMessage, RuleLogger.read(appId), e);
                        }
                    }
                }
            }
        }
        DataStore role2 = ids.getStore();
        String appId2 = changed.appId;
        return role2.getTriggerUris(appId2);
    }

    DirectCallLog(RecordingService owner, AppInfo changed, Bundle bundle) {
        changedField = changed;
        extras = bundle;
        this.owner = owner;
    }
}
