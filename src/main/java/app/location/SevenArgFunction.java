/*
 * Marks a Kotlin function type of seven arguments returning R, declaring no method.
 */
package app.location;

public interface SevenArgFunction<P1, P2, P3, P4, P5, P6, P7, R> extends kotlin.Function<R> {
}
