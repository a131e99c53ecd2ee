package app.location;

/**
 * Binds a value to an acquired statement, writes it and releases the statement again.
 */
public abstract class DiagnosticsWorker<T> extends SqlStatement
{
    public DiagnosticsWorker(Marker marker) {
        super(marker);
    }

    protected abstract void bind(DatabaseStatement statement, T value);

    public final void write(T value) {
        DatabaseStatement statement = this.acquire();
        try {
            this.bind(statement, value);
            statement.write();
        }
        finally {
            // Runs even when bind or write throws, so the acquired statement is always released.
            this.release(statement);
        }
    }
}
