package app.location;

/**
 * What an InstanceFactory makes its instance from.
 */
public interface InstanceContainer {
}
