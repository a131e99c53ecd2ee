package app.location;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds a base snapshot, the changes recorded against it and a current snapshot. setBase clears
 * the recorded changes.
 */
public final class StateTimeline
{
    // The base is the state that the current state was derived from.
    private Snapshot base;

    // Changes recorded against the base state, in the order they were recorded.
    private List<Snapshot> entries;

    // The current state. It starts as a copy of the base and can be replaced with setCurrent.
    private Snapshot current;

    public final Snapshot getBase()
    {
        return this.base;
    }

    public final Snapshot getCurrent()
    {
        return this.current;
    }

    /**
     * Copies the base and every entry. The copy's current state is a fresh copy of the base, not
     * of this timeline's current state.
     */
    @Override
    public final Object clone()
    {
        StateTimeline newObj = new StateTimeline((Snapshot)this.base.clone());
        for (Snapshot entry : this.entries)
        {
            newObj.entries.add((Snapshot)entry.clone());
        }

        return newObj;
    }

    /**
     * Returns the live list, so callers that change it change this timeline.
     */
    public final List<Snapshot> getEntries()
    {
        return this.entries;
    }

    // Creates a new state timeline with an empty base and an empty current state.
    public StateTimeline()
    {
        // Base and current are separate objects, so replacing current never affects base.
        this.base = new Snapshot("", 0, null);
        this.current = new Snapshot("", 0, null);
        this.entries = new ArrayList<Snapshot>();
    }

    // Creates a new state timeline on the given base. The current state starts
    // as a copy of this base.
    private StateTimeline(Snapshot base)
    {
        this.base = base;
        this.current = (Snapshot)base.clone();
        this.entries = new ArrayList<Snapshot>();
    }

    /**
     * Current becomes a copy of the new base, and entries recorded against the old base are
     * dropped.
     */
    public final void setBase(Snapshot value)
    {
        this.base = value;
        this.current = (Snapshot)value.clone();

        // Reset the change list.
        this.entries.clear();
    }

    // Records a change. Each given value is merged with the base's value for
    // the same key before the change is added to the entries.
    public final void record(String evaluationId, long index, Map<String, Object> entries)
    {
        // Merge each value with the base's value.
        Map<String, Object> resolvedEntries = new HashMap<String, Object>();
        // Only keys present in the given map are recorded. An empty map still adds an entry, one
        // with no values.
        for (String key : entries.keySet())
        {
            // The base's value is read for every key, even when the base holds nothing for it.
            Object resolvedValue = Snapshot.mergeValue(key, this.base.getValue(key), entries.get(key));
            resolvedEntries.put(key, resolvedValue);
        }

        // Add entry.
        this.entries.add(new Snapshot(evaluationId, index, resolvedEntries));
    }

    // Replaces the current state.
    public final void setCurrent(Snapshot value)
    {
        // Stores the given object itself, not a copy, so later changes to it show through.
        this.current = value;
    }
}
