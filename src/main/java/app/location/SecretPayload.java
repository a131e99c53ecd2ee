/*
 * Groups a byte array with a label string and a value string; each field is set once in the
 * constructor.
 */
package app.location;

final class SecretPayload {
  final byte[] bytes;
  final String label;
  final String value;

  SecretPayload(byte[] bytes, String label, String value) {
    this.bytes = bytes;
    this.label = label;
    this.value = value;
  }
}
