/*
 * Log source that also hands out its collected log through getLog.
 */
package app.location;

public interface LogProvider extends LogSource {
   LogCollector.Log getLog();
}
