package app.location;

/**
 * Callback of a callee, told when it starts and stops (CalleeListenerAdapter passes both on).
 */
abstract class CalleeCallback {
}
