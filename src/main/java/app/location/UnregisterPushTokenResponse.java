/*
 * Pairs a name with a map from annotation type to annotation instance, usually built through the
 * nested builder, which yields an unmodifiable map. The builder gathers annotations into a map it
 * creates on first use. Build snapshots that map, so later builder calls leave earlier results
 * untouched. Equality and hashing combine the name and the map, so two responses match only when
 * both agree.
 */
package app.location;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class UnregisterPushTokenResponse {
    public final String name;
    public final Map<Class<?>, Object> properties;

    public static final class Builder {
        private Map<Class<?>, Object> attributes = null;
        private final String name;

        public Builder(String str) {
            this.name = str;
        }

        public final <T extends Annotation> Builder addAnnotation(T t) {
            if (this.attributes == null) {
                // Created lazily, so a build with no annotations falls back to the shared empty
                // map.
                this.attributes = new HashMap();
            }
            // Keyed by annotation type, so adding a second annotation of the same type replaces
            // the first.
            this.attributes.put(t.annotationType(), t);
            return this;
        }

        public final UnregisterPushTokenResponse build() {
            String str = this.name;
            Map hashMap;
            if (this.attributes == null) {
                hashMap = Collections.emptyMap();
            } else {
                // Copies before wrapping, so annotations added to the builder afterwards do not
                // appear in this result.
                hashMap = Collections.unmodifiableMap(new HashMap(this.attributes));
            }
            return new UnregisterPushTokenResponse(str, hashMap, (byte) 0);
        }
    }

    UnregisterPushTokenResponse(String str, Map map, byte b) {
        this(str, map);
    }

    public UnregisterPushTokenResponse(String str, Map<Class<?>, Object> map) {
        this.name = str;
        this.properties = map;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnregisterPushTokenResponse)) {
            return false;
        }
        UnregisterPushTokenResponse unregisterPushTokenResponse = (UnregisterPushTokenResponse) obj;
        // The name must be non-null here and in hashCode, or a NullPointerException is thrown.
        if (!this.name.equals(unregisterPushTokenResponse.name)) {
            return false;
        }
        if (!this.properties.equals(unregisterPushTokenResponse.properties)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return (this.name.hashCode() * 31) + this.properties.hashCode();
    }

    @Override
    public final String toString() {
        // Lists only the map values, since each annotation's own text already shows its type.
        return "FieldDescriptor{name=" + this.name + ", properties=" + this.properties.values() + "}";
    }
}
