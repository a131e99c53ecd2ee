/*
 * Empty public final class with only a public no-argument constructor.
 */
package app.location;

public final class EventLogger {
   public EventLogger() {
   }
}
