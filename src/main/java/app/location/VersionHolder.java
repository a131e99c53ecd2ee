/*
 * Mutable holder for a version number that starts at 1.
 */
package app.location;

public final class VersionHolder {


    public VersionHolder() {
        version = 1;
    }
    public int version;
}
