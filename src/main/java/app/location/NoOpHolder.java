/*
 * Empty type; ConnectionTimeoutHandler's constructor accepts one but keeps nothing from it.
 */
package app.location;

public final class NoOpHolder {
}
