package o;

/**
 * The resource a Converter turns from one type into another.
 */
public interface LocationAvailability<Z> {
}
