/*
 * Function that ignores its input and returns DefaultValues.createDefault().
 */
package app.location;

public final class DefaultValueFunction implements ValueFunction {
    @Override
    public final Object apply(Object obj) {
        return DefaultValues.createDefault();
    }
}
