/*
 * Single-method contract that maps one input string to an output string.
 */
package app.location;

public interface StringTransformer {
    String transform(String input);
}
