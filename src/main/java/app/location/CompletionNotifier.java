package app.location;

/**
 * Hands an ApiCall's task its completion (ApiCall.notifyCompletion).
 */
public final class CompletionNotifier {
}
