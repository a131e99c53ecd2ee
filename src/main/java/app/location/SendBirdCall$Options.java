package app.location;

/**
 * The completed work an unregisterAllPushTokens listener is told of.
 */
public final class SendBirdCall$Options {
}
