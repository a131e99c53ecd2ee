/*
 * Interface with one method that returns an int from measure().
 */
package app.location;

public interface Measurable {
    int measure();
}
