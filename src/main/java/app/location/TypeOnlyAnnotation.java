/*
 * Marker annotation for types, with no members and kept only in source, so it is absent at
 * runtime.
 */
package app.location;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Inherited
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.TYPE})
public @interface TypeOnlyAnnotation {
}
