/*
 * Registers the held entries with the first argument's component, then completes the second
 * argument's listener with a null result.
 */
package app.location;

public final class EntryConsumer implements PairCallback
{
    public final ParcelableEntries entries;

    public EntryConsumer(ParcelableEntries entries)
    {
        this.entries = entries;
    }

    @Override
    public final void accept(Object first, Object second)
    {
        ParcelableEntries entries = this.entries;
        // Either cast throws ClassCastException on a wrong argument type, so nothing gets
        // registered and no result is set.
        ComponentHolder holder = ((ComponentHolder) first);
        ResultListener listener = ((ResultListener) second);
        int statusCode = StatusHolder.code;
        ((Registrar) holder.getComponent()).register(entries);
        listener.setResult(null);
    }
}
