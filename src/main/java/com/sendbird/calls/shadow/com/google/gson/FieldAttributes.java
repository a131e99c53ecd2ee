/*
 * Wraps one reflective Field and exposes its name, declaring class, types, annotations and
 * modifiers, with package-level access to its value and synthetic flag.
 */
package com.sendbird.calls.shadow.com.google.gson;

import com.google.gson.internal.$Gson$Preconditions;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Collection;

public final class FieldAttributes {
    private final Field field;

    public FieldAttributes(Field f) {
        // A null field is rejected here, so every later call can use the field directly.
        Field field2 = (Field) $Gson$Preconditions.checkNotNull(f);
        this.field = field2;
    }

    public final Class<?> getDeclaringClass() {
        return this.field.getDeclaringClass();
    }

    public final String getName() {
        return this.field.getName();
    }

    public final Type getDeclaredType() {
        // Keeps type arguments: a List<String> field reports List<String> here but only List from
        // getDeclaredClass.
        return this.field.getGenericType();
    }

    public final Class<?> getDeclaredClass() {
        return this.field.getType();
    }

    public final <T extends Annotation> T getAnnotation(Class<T> cls) {
        return this.field.getAnnotation(cls);
    }

    public final Collection<Annotation> getAnnotations() {
        return Arrays.asList(this.field.getAnnotations());
    }

    public final boolean hasModifier(int modifier) {
        // Tests a bit mask, so passing Modifier.STATIC | Modifier.FINAL answers true when either
        // bit is set.
        return (this.field.getModifiers() & modifier) != 0;
    }

    final Object get(Object instance) throws IllegalAccessException {
        return this.field.get(instance);
    }

    final boolean isSynthetic() {
        return this.field.isSynthetic();
    }
}
