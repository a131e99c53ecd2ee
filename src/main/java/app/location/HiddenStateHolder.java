/*
 * Declares a public subclass of the base state holder that adds no members.
 */
package app.location;

public class HiddenStateHolder extends BaseStateHolder {
}
