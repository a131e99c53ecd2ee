/*
 * Kotlin function type with six parameters P1 to P6 and result R.
 */
package app.location;

public interface ParamFunction6<P1, P2, P3, P4, P5, P6, R> extends kotlin.Function<R> {}
