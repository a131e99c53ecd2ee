/*
 * Status provider that reports no status and returns null for every name and value.
 */
package app.location;

public final class NullStatusProvider implements StatusProvider {

    public final String getStatus(String name, String value) {
        return null;
    }
}
