/*
 * Supplies a time value as a long through its one method.
 */
package app.location;

public interface TimeSource {

    long getTime();

}
