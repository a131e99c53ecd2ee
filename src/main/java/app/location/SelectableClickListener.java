/*
 * Forwards a tap on a row to the adapter's onItemSelected, passing the key of the item captured
 * when the row was bound.
 */
package app.location;

import android.view.View;

final class SelectableClickListener implements View.OnClickListener {
    private SelectableAdapter adapter;
    private SelectableItem codes;

    SelectableClickListener(SelectableAdapter adapter1, SelectableItem codes1) {
        this.adapter = adapter1;
        this.codes = codes1;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.onItemSelected(this.codes.key);
    }
}
