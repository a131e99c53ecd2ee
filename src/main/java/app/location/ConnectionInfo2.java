/*
 * Immutable value holder for a package name, a base name and a bindable flag. Each is set once in
 * the constructor and read back through package-private getters by classes in this package.
 */
package app.location;

public final class ConnectionInfo2 {
    private final String packageName;
    private final String baseName;
    private final boolean bindable;

    public ConnectionInfo2(String packageName, String baseName, boolean unusedFlag, int unusedValue, boolean bindable) {
        this.packageName = packageName;
        this.baseName = baseName;
        this.bindable = bindable;
    }

    final String getPackageName() {
        return packageName;
    }

    final boolean isBindable() {
        return bindable;
    }

    final String getBaseName() {
        return baseName;
    }
}
