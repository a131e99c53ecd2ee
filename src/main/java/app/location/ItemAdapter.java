/*
 * Adapter over ItemEntry rows that forwards clicks and search text to its SelectionFragment,
 * reading and updating that fragment's items, selection and search state through static accessors.
 */
package app.location;

import android.content.Context;

import java.util.ArrayList;

final class ItemAdapter extends SelectableAdapter<ItemEntry> {
  private SelectionFragment fragment;

  ItemAdapter(SelectionFragment fragment, Context context,
      ArrayList<ItemEntry> items) {
    super(context, items);
    this.fragment = fragment;
  }

  @Override public final void onItemClick(int index, boolean shouldHighlight) {
    // A click on a disabled entry does nothing; an enabled entry that may not be highlighted shows
    // a message instead of being selected.
    if (!SelectionFragment.getItems(this.fragment).get(index).disabled) {
      if (!shouldHighlight) {
        CurrencyUtils.showMessage(this.fragment.getString(2131951906), this.fragment);
        return;
      }
      // The selection is recorded in the fragment before the click listener is told the position.
      SelectionFragment.selectItem(this.fragment, SelectionFragment.getItems(this.fragment).get(index).id);
      SelectionFragment.getItemClickListener(this.fragment).onItemClick(index);
    }
  }

  @Override public final void onTextChanged(String str) {
    // The query is stored before searching, so the fragment's search state holds the latest text.
    SelectionFragment.getSearchState(this.fragment).query = str;
    this.fragment.search(false, str);
  }
}
