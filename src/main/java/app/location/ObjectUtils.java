/*
 * Null-tolerant equality check plus a builder for strings of the form "ClassName{name=value,
 * ...}".
 */
package app.location;

import java.util.ArrayList;
import java.util.List;

public final class ObjectUtils extends BaseUtils {

    /**
     * The same reference, including two nulls, is equal. A null first argument with a non-null
     * second is not equal. Otherwise the result is obj.equals(obj2). For example, equal(null,
     * null) is true, equal(null, "a") is false, and equal("a", null) depends on "a".equals(null),
     * which is false.
     */
    public static boolean equal(Object obj, Object obj2) {
        boolean z = false;
        if (obj != obj2) {
            if (obj != null) {
                if (obj.equals(obj2)) {
                    z = true;
                }
            }
            if (!z) {
                return false;
            }

            return z;
        }
        return true;
    }

    /**
     * Builds "SimpleName{name=value, name=value}" in the order the values were added.
     */
    public static final class ToStringHelper {
        private final Object instance;
        private final List<String> values = new ArrayList<>();

        public ToStringHelper(Object instance) {
            this.instance = instance;
        }

        /**
         * The value goes through string concatenation, so null appears as "null"; add returns this
         * so calls can be chained.
         */
        public ToStringHelper add(String name, Object value) {
            values.add(name + "=" + value);
            return this;
        }

        @Override
        public String toString() {
            // Uses the instance's runtime class, so a subclass shows its own simple name. For
            // example, adding x=1 and y=null for a Point gives "Point{x=1, y=null}".
            return instance.getClass().getSimpleName() + "{" + String.join(", ", values) + "}";
        }
    }
}
