package app.location;

/**
 * What a ReconnectionFailure tells: its message is this info as text.
 */
public final class FailureInfo {
}
