/*
 * Kotlin function type taking two typed arguments and returning R.
 */
package app.location;

public interface ParticipantCollection<P1, P2, R> extends kotlin.Function<R> {
    R invoke(P1 p1, P2 p2);
}
