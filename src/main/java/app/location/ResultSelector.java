package app.location;

/**
 * free returns an array of continuations; OnceState always returns an empty one.
 */
public abstract class ResultSelector<F> {
    public abstract boolean allocate(F f);

    public abstract CoroutineContinuation<UnitValue>[] free(F f);
}
