package app.location;

/**
 * Identity of the window a view is attached to (WindowIdWrapper compares two by it).
 */
interface WindowIdentity {
}
