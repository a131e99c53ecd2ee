/*
 * Two-argument function that ignores its second argument and returns the first, taken as an int,
 * plus one. For example, 4 gives 5.
 */
package app.location;

final class IncrementFunction extends kotlin.jvm.internal.Lambda implements ParticipantCollection {

    public static final IncrementFunction INSTANCE = new IncrementFunction();

    IncrementFunction() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return Integer.valueOf(((Number) obj).intValue() + 1);
    }
}
