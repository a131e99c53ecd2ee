package app.location;

/**
 * The answer a LogCommand is acknowledged with.
 */
public final class Acknowledgement {
}
