package app.location;

/**
 * Callback that the answer of a QueryParams request goes to.
 */
interface ResponseCallback {
}
