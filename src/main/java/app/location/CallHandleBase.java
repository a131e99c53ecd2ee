package app.location;

/**
 * Base of the handles of a call (CallHandle).
 */
public interface CallHandleBase {
}
