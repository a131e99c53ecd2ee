package app.location;

/**
 * The completed work an OnCompleteListener is told of.
 */
public final class SendBirdCall$Options {
}
