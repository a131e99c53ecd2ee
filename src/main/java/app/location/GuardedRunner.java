/*
 * Runs a block that produces a value and returns that value.
 */
package app.location;

public interface GuardedRunner {

    public interface Block<T> {
        T get();
    }

    <T> T get(Block<T> block);
}
