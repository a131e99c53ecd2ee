/*
 * Constant feature list with a single entry, CLIENT_TELEMETRY, paired with the value 1.
 */
package app.location;

public final class TelemetryFeatures {
   public static final RecordEntry CLIENT_TELEMETRY_FEATURE = new RecordEntry("CLIENT_TELEMETRY", 1L);
   public static final RecordEntry[] FEATURES = new RecordEntry[]{CLIENT_TELEMETRY_FEATURE};
}
