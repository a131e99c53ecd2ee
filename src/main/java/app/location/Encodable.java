/*
 * Describes a value that has a name and a byte form.
 */
package app.location;

public interface Encodable {
    String getName();

    byte[] getBytes();
}
