package app.location;

import java.util.Arrays;
import java.util.Set;

/**
 * Value object for retry settings. Equality and hash use all three fields, so two policies with
 * the same settings compare equal.
 */
final class HedgingPolicy {
    final int maxAttempts;
    final long hedgingDelayNanos;
    final Set<IceRestartParams.Code> nonFatalStatusCodes;

    HedgingPolicy(int maxAttempts, long hedgingDelayNanos, Set<IceRestartParams.Code> nonFatalStatusCodes) {
        this.maxAttempts = maxAttempts;
        this.hedgingDelayNanos = hedgingDelayNanos;
        // The set goes through ApiClient.immutableCopy; equals and hashCode use what it returns.
        this.nonFatalStatusCodes = ApiClient.immutableCopy(nonFatalStatusCodes);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Comparing classes, not instanceof, means only HedgingPolicy instances can be equal.
        if (o == null || getClass() != o.getClass()) return false;

        HedgingPolicy that = (HedgingPolicy) o;
        // The set comparison also treats two null sets as equal, so a null set never throws here.
        return maxAttempts == that.maxAttempts
                && hedgingDelayNanos == that.hedgingDelayNanos
                && (nonFatalStatusCodes == that.nonFatalStatusCodes || (nonFatalStatusCodes != null && nonFatalStatusCodes.equals(that.nonFatalStatusCodes)));
    }

    @Override
    public final int hashCode() {
        // Primitives are boxed into the array, which keeps the hash consistent with equals.
        return Arrays.hashCode(new Object[] {maxAttempts, hedgingDelayNanos, nonFatalStatusCodes});
    }

    @Override
    public final String toString() {
        // The delay prints as raw nanoseconds, e.g. 1000000 for one millisecond.
        return new SoundManager.FieldsFormatter(getClass().getSimpleName(), (byte) 0)
                .add("maxAttempts", String.valueOf(maxAttempts))
                .add("hedgingDelayNanos", String.valueOf(hedgingDelayNanos))
                .addObject("nonFatalStatusCodes", nonFatalStatusCodes)
                .toString();
    }
}
