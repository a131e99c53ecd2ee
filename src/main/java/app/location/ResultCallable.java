/*
 * Callable that wraps its ResultSource's value in a new ResultWrapper. The value is read when call
 * runs, not when the callable is built.
 */
package app.location;

import java.util.concurrent.Callable;

public final class ResultCallable implements Callable {

    private ResultSource source;

    public final Object call() {
        ResultSource source = this.source;
        return new ResultWrapper(source.value);
    }

    public ResultCallable(ResultSource source) {
        this.source = source;
    }
}
