package app.location;

/**
 * Base of the holders of a state (HiddenStateHolder).
 */
public class BaseStateHolder {
}
