/*
 * Callback set for list updates, reporting insertions, removals, payload changes and moves by
 * position.
 */
package app.location;

public interface OverwritingInputMerger {

    void onInserted(int position, int count);

    void onRemoved(int position, int count);

    void onChanged(int position, int count, Object payload);

    void onMoved(int fromPosition, int toPosition);
}
