/*
 * Reports a boolean flag built once at class load with a default of true and the Gservices and
 * prefix lookups skipped; isAvailable always returns true.
 */
package app.location;

public final class IncreaseParamLengthFlag implements ParamLengthFlags {
    private static final Flag<Boolean> increaseParamLengthsFlag = new FlagFactory(FlagSources.forPackage("com.google.android.gms.measurement"))
            .skipGservices().skipPrefix().createFlag("measurement.increase_param_lengths", true);

    @Override
    public final boolean increaseParamLengths() {
        return increaseParamLengthsFlag.get().booleanValue();
    }

    @Override
    public final boolean isAvailable() {
        return true;
    }
}
