package app.location;

/**
 * Sum of weights; its Callback is told about them (OverflowReserved adds nothing).
 */
public final class WeightSum {
    /**
     * Declares no methods, so an implementation needs no body.
     */
    public interface Callback {
    }
}
