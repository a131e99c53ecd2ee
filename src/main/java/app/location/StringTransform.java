/*
 * Maps a string and an extra string argument to a new string.
 */
package app.location;

interface StringTransform {
  String transform(String string, String extra);
}
