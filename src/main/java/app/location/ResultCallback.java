/*
 * Declares an abstract receiver for one result of type S.
 */
package app.location;

public abstract class ResultCallback<S> {
    public abstract void onResult(S s);
}
