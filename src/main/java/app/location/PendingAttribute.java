/*
 * Holds one attribute value with its package name, origin, name and timestamp. Package name, name
 * and value must be non-null, while origin may be null. UserAttribute copies its fields from this
 * holder.
 */
package app.location;

import com.google.common.base.Preconditions;

final class PendingAttribute {
    final String packageName;
    final String origin;
    final String name;
    final long timestamp;
    final Object value;

    PendingAttribute(String packageName, String origin, String name, long timestamp, Object value) {
        Preconditions.checkNotNull(packageName);
        Preconditions.checkNotNull(name);
        Preconditions.checkNotNull(value);
        this.packageName = packageName;
        this.origin = origin;
        this.name = name;
        this.timestamp = timestamp;
        this.value = value;
    }
}
