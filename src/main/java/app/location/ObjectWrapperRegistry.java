/*
 * Wraps arbitrary objects by choosing a factory from the public factories map. An exact-class
 * entry is used first, then the first factory whose data class is a supertype of the argument, and
 * finally a private default that just holds the value. wrap synchronizes on the registry for the
 * whole lookup and build.
 */
package app.location;

import java.util.HashMap;
import java.util.Map;

/** A class for wrapping objects. */
public final class ObjectWrapperRegistry {
  public final Map<Class<?>, ValueWrapper.Factory<?>> factories =
      new HashMap<Class<?>, ValueWrapper.Factory<?>>();

  public final <T> ValueWrapper<T> wrap(T arg) {
    synchronized (this) {
      if (arg == null) {
        throw new NullPointerException("Argument must not be null");
      }
      ValueWrapper.Factory<?> factory = factories.get(arg.getClass());
      if (factory == null) {
        // For example, a factory registered for CharSequence wraps a String when String has no
        // exact entry.
        for (ValueWrapper.Factory<?> candidate : factories.values()) {
          if (candidate.getDataClass().isAssignableFrom(arg.getClass())) {
            factory = candidate;
            break;
          }
        }
      }
      if (factory == null) {
        factory = DEFAULT_FACTORY;
      }
      @SuppressWarnings("unchecked")
      final ValueWrapper<T> result = ((ValueWrapper.Factory<T>) factory).build(arg);
      return result;
    }
  }

  /**
   * This factory is private and not added to factories, so the supertype loop never calls its
   * getDataClass.
   */
  private static final ValueWrapper.Factory<?> DEFAULT_FACTORY =
      new ValueWrapper.Factory<Object>() {
        @Override
        public ValueWrapper<Object> build(Object arg) {
          return new ObjectWrapper(arg);
        }

        @Override
        public Class<Object> getDataClass() {
          throw new UnsupportedOperationException("Not implemented");
        }
      };

  static final class ObjectWrapper implements ValueWrapper<Object> {
    private final Object value;

    ObjectWrapper(Object value) {
      this.value = value;
    }

    @Override
    public Object get() {
      return value;
    }

    @Override
    public void cleanup() {}
  }
}
