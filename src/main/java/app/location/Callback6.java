/*
 * Function type of five parameters returning R, built on Kotlin's Function interface.
 */
package app.location;

import kotlin.Function;

public interface Callback6<P1, P2, P3, P4, P5, R> extends Function<R> {
}
