package o;

/**
 * Converts a resource of one type into a resource of another type.
 *
 * @param <Z> The type of resource contained in the input resource.
 * @param <R> The type of transformed resource.
 */
public interface Converter<Z, R> {
    /**
     * Transforms the given resource.
     *
     * @param resource The resource to transform.
     * @param options Options to apply during the resource transformation.
     */
    LocationAvailability<R> convert(LocationAvailability<Z> resource, GoogleSignInOptions options);
}
