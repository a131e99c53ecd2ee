/*
 * Shows a list of strings as tappable rows. Each bind attaches a StringClickListener holding this
 * adapter, the holder and the bound position; a tap writes the static selectedPosition and the
 * weekly tab's index and date label, then rebinds every row.
 */
package app.location;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Lists plain strings; tapping a row updates the shared selectedPosition and the weekly tab's date
 * label.
 */
public final class StringListAdapter extends RecyclerView.Adapter {
    /**
     * Static, so every instance and the click listener share one value.
     */
    public static int selectedPosition;
    ArrayList<String> items;

    public StringListAdapter(ArrayList<String> arrayList) {
        this.items = arrayList;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        StringViewHolder holder = new StringViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.z_search_list_item, null));

        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder renderersFactory, int i) {
        StringViewHolder holder = (StringViewHolder) renderersFactory;
        // If setting the text throws, the error is swallowed and the row still gets its click
        // listener below.
        try {
            holder.text.setText(this.items.get(i));
        } catch (Exception e) {
            e.getMessage();
        }

        // The listener reads the label by this bound position but stores the selection from the
        // holder's current adapter position.
        holder.container.setOnClickListener(new StringClickListener(this, holder, i));
    }

    public final static class StringViewHolder extends RecyclerView.ViewHolder {
        TextView text;
        LinearLayout container;

        public StringViewHolder(View view) {
            super(view);
            this.text = (TextView) view.findViewById(R.id.search_item_text);
            view.findViewById(R.id.search_item_icon);
            this.container = (LinearLayout) view.findViewById(R.id.search_item_container);
        }
    }
}
