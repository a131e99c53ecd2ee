package app.location;

/**
 * The result a VideoCallListener resumes its caller with.
 */
public final class OptionResult {
}
