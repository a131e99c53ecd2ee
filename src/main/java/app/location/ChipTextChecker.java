/*
 * Interface with a single boolean query, isEnabled, for implementers to answer.
 */
package app.location;

public interface ChipTextChecker {
    boolean isEnabled();
}
