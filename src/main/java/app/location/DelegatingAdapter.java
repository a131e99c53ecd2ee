/*
 * A value adapter that reads through an optional supplier and writes through an optional element
 * serializer. Whichever of the two is absent is handled by a delegate adapter, which is fetched
 * from the provider with the stored factory and stats manager. The delegate is fetched on first
 * need and kept in a volatile field that both directions share. A nested highlight type records a
 * point's coordinates, data set and stack indices.
 */
package app.location;

public final class DelegatingAdapter<T> extends ValueAdapter<T> {
    private volatile ValueAdapter<T> delegate;
    private final ElementSerializer<T> writer;
    private final Supplier<T> supplier;
    private AdapterProvider ringing;
    private final StatsManager<T> statsManager;
    private final AdapterFactory role;

    public DelegatingAdapter(ElementSerializer<T> writer, Supplier<T> supplier, AdapterProvider ringing, StatsManager<T> statsManager, AdapterFactory role) {
        this.writer = writer;
        this.supplier = supplier;
        this.ringing = ringing;
        this.statsManager = statsManager;
        this.role = role;
    }

    @Override // app.location.ValueAdapter
    public final T read(ValueReader reader) {
        if (this.supplier != null) {
            // The parsed element is used only to detect null, and any other element is answered
            // with the supplier's value instead of its own content.
            return DirectCallInternalListener.parse(reader) instanceof NullElement ? null : this.supplier.read();
        }
        // Without a supplier, reading falls back to a lazily fetched delegate adapter.
        ValueAdapter adapter = this.delegate;
        // Write uses the same lazy fetch, so whichever direction runs first fills the shared
        // delegate for the other.
        if (adapter == null) {
            adapter = this.ringing.read(this.role, this.statsManager);
            this.delegate = adapter;
        }
        return (T) adapter.read(reader);
    }

    @Override // app.location.ValueAdapter
    public final void write(LocalDescriptionCallback localDescriptionCallback, T t) {
        // Without a serializer, every value, null included, is written by the delegate.
        if (this.writer == null) {
            ValueAdapter adapter = this.delegate;
            if (adapter == null) {
                adapter = this.ringing.read(this.role, this.statsManager);
                this.delegate = adapter;
            }
            adapter.write(localDescriptionCallback, t);
            return;
        }
        // Nulls are written directly and never reach the serializer.
        if (t == null) {
            localDescriptionCallback.writeNull();
        } else {
            // The serializer builds an element tree, which the shared element adapter then writes
            // out.
            JsonElement2 element = this.writer.read(t);
            PeerConnectionClientEventImpl.ELEMENT_ADAPTER.write(localDescriptionCallback, element);
        }
    }

    /**
     * Because this is an inner class, each instance needs an enclosing DelegatingAdapter.
     */
    public class Highlight implements Highlightable {
        public float xMin;
        public float xMax;
        public int stackIndex;
        private int origStackIndex;
        public float x;
        public float y;
        public float yMin;
        public float yMax;
        public int dataSetIndex;
        public YAxisSettings.Highlight axis;

        private Highlight() {
        }

        public Highlight(float x, float y, float yMin, float yMax, int dataSetIndex, int stackIndex, YAxisSettings.Highlight axis) {
            this(x, y, yMin, yMax, dataSetIndex, axis);
            this.stackIndex = stackIndex;
        }

        public Highlight(float x, float y, float yMin, float yMax, int dataSetIndex, YAxisSettings.Highlight axis) {
            // Both stack indices start at -1, and the seven-argument constructor then overwrites
            // only stackIndex.
            this.origStackIndex = -1;
            this.stackIndex = -1;
            this.x = x;
            this.y = y;
            this.yMin = yMin;
            this.yMax = yMax;
            this.dataSetIndex = dataSetIndex;
            this.axis = axis;
        }

        /**
         * The match ignores y, yMin, yMax and axis, so two highlights at x 2.0 in data set 0 with
         * stack -1 match even when their y values differ.
         */
        public boolean matches(DelegatingAdapter<T>.Highlight highlight) {
            return highlight != null && this.dataSetIndex == highlight.dataSetIndex && this.x == highlight.x && this.stackIndex == highlight.stackIndex && this.origStackIndex == highlight.origStackIndex;
        }

        @Override
        public String toString() {
            return "Highlight, x: " + this.x + ", y: " + this.y + ", dataSetIndex: " + this.dataSetIndex + ", stackIndex (only stacked barentry): " + this.stackIndex;
        }
    }
}
