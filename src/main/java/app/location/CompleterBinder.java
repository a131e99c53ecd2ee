/*
 * Hands the completer given by FutureAdapter to a shared pending future state and returns a label
 * built from that state's hash code. The nested ViewReader wraps a SearchView read call as a
 * Runnable.
 */
package app.location;

public final class CompleterBinder implements FutureAdapter.Resolver {
    public final FutureState.Pending holder;

    public CompleterBinder(FutureState.Pending pending) {
        this.holder = pending;
    }

    @Override
    public final Object read(FutureAdapter.Completer completer) {
        FutureState.Pending pending = this.holder;
        // The completer is stored on the shared Pending object, so any code holding the same
        // object can reach it.
        pending.completer = completer;
        // The result is only a label, e.g. "SettableFuture hashCode: 12345".
        StringBuilder sb = new StringBuilder("SettableFuture hashCode: ");
        sb.append(pending.hashCode());
        return sb.toString();
    }

    public static final class ViewReader implements Runnable {
        public final SearchView view;

        public ViewReader(SearchView searchView) {
            this.view = searchView;
        }

        @Override
        public final void run() {
            this.view.read();
        }
    }
}
