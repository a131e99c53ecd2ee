/*
 * Declares a clock whose init returns a long, and a Provider that supplies clocks.
 */
package app.location;

public interface Clock {

    public interface Provider {
        Clock get();
    }

    long init();
}
