package app.location;

/**
 * Makes an instance from what a container holds (ValueReceiver hands back a fixed value).
 */
public interface InstanceFactory {
    /**
     * Each implementation decides what it reads from the container it is given.
     */
    Object create(InstanceContainer container);
}
