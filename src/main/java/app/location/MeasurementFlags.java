/*
 * Feature flag reading one boolean setting, built once when the class loads, with default true;
 * isEnabled reads the setting's value on every call.
 */
package app.location;

public final class MeasurementFlags implements FeatureFlag {

    private static final Flag<Boolean> LOG_EVENT_AND_BUNDLE_V2 = new FlagFactory(FlagSources.forPackage("com.google.android.gms.measurement")).configure().build().createFlag("measurement.collection.log_event_and_bundle_v2", true);

    @Override // app.location.FeatureFlag
    public final boolean isEnabled() {
        return LOG_EVENT_AND_BUNDLE_V2.value().booleanValue();
    }
}
