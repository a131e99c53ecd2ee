/*
 * Minimal queue contract: offer adds, poll removes, plus clear and an emptiness check.
 */
package app.location;

public interface SimpleQueue<T extends Object> {
   void clear();

   boolean isEmpty();

   T poll();

   boolean offer(T value);
}
