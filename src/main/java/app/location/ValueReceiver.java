/*
 * InstanceFactory that returns the object given at construction on every create call, ignoring the
 * container.
 */
package app.location;

public final class ValueReceiver implements InstanceFactory {
    private Object value;

    public ValueReceiver(Object obj) {
        this.value = obj;
    }

    @Override
    public final Object create(InstanceContainer container) {
        return this.value;
    }
}
