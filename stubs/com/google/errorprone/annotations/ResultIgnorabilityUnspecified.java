/*
 * Stand-in for the ResultIgnorabilityUnspecified marker that Google Play services carries inside its own jars (Error
 * Prone's annotations jar on Maven Central has no such class): it marks a method whose result may or may not be
 * ignored, and does nothing at run time.
 */
package com.google.errorprone.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR, ElementType.TYPE})
public @interface ResultIgnorabilityUnspecified {
}
