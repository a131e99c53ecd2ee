package app.location;

/**
 * The options the measurement service is initialized with (AppMeasurementService.initializeWrapper).
 */
public final class ServiceOptions {
}
