/*
 * Declares a deprecated interface whose only member returns a name.
 */
package app.location;

@Deprecated
public interface DeleteCustomItemsResponse {
    String getName();
}
