/*
 * Provides one shared, stateless instance; the private constructor prevents any others from being
 * created.
 */
package app.location;

public final class EmptyAnnotations {
    public static final EmptyAnnotations INSTANCE = new EmptyAnnotations();

    private EmptyAnnotations() {
    }
}
