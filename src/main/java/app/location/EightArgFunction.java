/*
 * Marks a Kotlin function type of eight arguments returning R, declaring no method.
 */
package app.location;

public interface EightArgFunction<P1, P2, P3, P4, P5, P6, P7, P8, R> extends kotlin.Function<R> {
}
