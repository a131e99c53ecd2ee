/*
 * Abstract pair of operations: allocate reports success as a boolean, and free returns an array of
 * continuations.
 */
package app.location;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public abstract class ResultSelector<F> {
    public abstract boolean allocate(F f);

    public abstract Continuation<Unit>[] free(F f);
}
