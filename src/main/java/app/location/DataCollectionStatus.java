/*
 * Immutable value holding the collection state of two SDKs and a session sampling rate, with
 * value-based equality, hashing and text form.
 */
package app.location;

import kotlin.jvm.internal.Intrinsics;

public final class DataCollectionStatus {

    final CollectionState performance;
    final CollectionState crashlytics;
    final double sessionSamplingRate;

    /**
     * Defaults are both states COLLECTION_SDK_NOT_INSTALLED and a sampling rate of 1.0; the byte
     * parameter only distinguishes this constructor.
     */
    private DataCollectionStatus(byte unused) {
        this(CollectionState.COLLECTION_SDK_NOT_INSTALLED, CollectionState.COLLECTION_SDK_NOT_INSTALLED, 1.0d);
    }

    public DataCollectionStatus(CollectionState performance,
                                CollectionState crashlytics, double sessionSamplingRate) {
        Intrinsics.checkNotNullParameter(performance, "performance");
        Intrinsics.checkNotNullParameter(crashlytics, "crashlytics");
        this.performance = performance;
        this.crashlytics = crashlytics;
        this.sessionSamplingRate = sessionSamplingRate;
    }

    @Override
    public int hashCode() {
        // Combines the two enum hashes with the usual 31 multiplier, then adds the rate's bit
        // pattern folded from 64 to 32 bits by XOR of its halves.
        int hashCode = (this.performance.hashCode() * 31 + this.crashlytics.hashCode()) * 31;
        long doubleToLongBits = Double.doubleToLongBits(this.sessionSamplingRate);
        return hashCode + (int) (doubleToLongBits ^ (doubleToLongBits >>> 32));
    }

    public DataCollectionStatus() {
        this((byte) 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DataCollectionStatus)) {
            return false;
        }
        DataCollectionStatus that = (DataCollectionStatus) other;
        // Enum states are compared by identity, which is exact for enum constants.
        if (this.performance != that.performance) {
            return false;
        }
        if (this.crashlytics != that.crashlytics) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, matching the
        // bit-based hashCode.
        return Double.compare(this.sessionSamplingRate, that.sessionSamplingRate) == 0;
    }

    @Override
    public String toString() {
        return "DataCollectionStatus(performance=" + this.performance + ", crashlytics=" + this.crashlytics + ", sessionSamplingRate=" + this.sessionSamplingRate + ')';
    }
}
