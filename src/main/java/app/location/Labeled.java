/*
 * Declares a single accessor that exposes a label as character text.
 */
package app.location;

public interface Labeled {
    CharSequence getLabel();
}
