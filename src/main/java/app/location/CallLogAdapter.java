/*
 * List adapter over ShareRecord rows in which positions found in selectedPositions render as
 * header rows and all other positions render as item rows. Item rows show the name, the content
 * (colored when status is 1) and the time, reformatted from the DateFormats input format into its
 * output format; clicking an item passes the record's id to the listener. Header rows show the
 * record's raw time as the title and the text from AuthSession.getHeaderText(). The constructor
 * also registers the listener with AuthSession, so the header text and click handling share that
 * listener.
 */
package app.location;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TreeSet;

public final class CallLogAdapter extends RecyclerListView.Adapter<RecyclerListView.ViewHolder> {
    ArrayList<ShareRecord> items;
    CallActionListener listener;
    /**
     * The caller's set object is kept by reference, so positions it adds or removes later change
     * the view types returned from then on.
     */
    private TreeSet<Integer> selectedPositions;
    private SimpleDateFormat dateFormat;
    private DateFormats checker;

    public CallLogAdapter(ArrayList<ShareRecord> items, CallActionListener listener, TreeSet<Integer> selectedPositions) {
        ArrayList arrayList = new ArrayList();
        this.items = items;
        this.listener = listener;
        this.selectedPositions = selectedPositions;
        this.checker = DateFormats.getInstance();
        AuthSession.setListener(listener);
        // Parsing uses the shared DateFormats input format and display uses its output format, so
        // both directions follow the same DateFormats instance.
        this.dateFormat = this.checker.inputFormat;
    }

    @Override
    public final RecyclerListView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // View type 0 inflates an item row and type 1 a header row, matching the values returned
        // by getItemViewType.
        if (type == 0) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_item_network_team, parent, false);
            return new ItemViewHolder(inflate);
        } else if (type == 1) {
            View inflate2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_item_nav_built_map_type, parent, false);
            return new HeaderViewHolder(inflate2);
        } else {
            return null;
        }
    }

    public final class ItemViewHolder extends RecyclerListView.ViewHolder implements View.OnClickListener {
        LabelView contentView;
        LabelView nameView;
        private CallLogAdapter adapter;
        LabelView timeView;

        public ItemViewHolder(View view) {
            super(view);
            this.adapter = CallLogAdapter.this;
            this.nameView = (LabelView) view.findViewById(R.id.name);
            this.timeView = (LabelView) view.findViewById(R.id.time);
            this.contentView = (LabelView) view.findViewById(R.id.send);
            ((LinearLayout) view.findViewById(R.id.layout_item)).setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            if (view.getId() != R.id.layout_item) {
                return;
            }
            // getAbsoluteAdapterPosition maps the clicked holder to its current index in items,
            // and only that record's id reaches the listener.
            this.adapter.listener.onItemClick(this.adapter.items.get(getAbsoluteAdapterPosition()).id);
        }
    }

    final class HeaderViewHolder extends RecyclerListView.ViewHolder {
        LabelView titleView;
        LabelView valueView;

        public HeaderViewHolder(View view) {
            super(view);
            this.titleView = (LabelView) view.findViewById(R.id.title);
            this.valueView = (LabelView) view.findViewById(R.id.welcome);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerListView.ViewHolder viewHolder, int index) {
        ShareRecord shareRecord = this.items.get(index);
        if (viewHolder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
            // An empty name skips setText, so the name view keeps whatever text it already holds.
            if (!shareRecord.name.equals("")) {
                itemViewHolder.nameView.setText(shareRecord.name);
            }
            itemViewHolder.contentView.setText(shareRecord.content);
            if (shareRecord.status == 1) {
                // 0xFFED262A, red
                itemViewHolder.contentView.setTextColor(-1235414);
            }
            itemViewHolder.contentView.setText(shareRecord.content);
            // The raw time is set first, so it stays visible when parsing below fails and the
            // catch returns.
            itemViewHolder.timeView.setText(shareRecord.time);
            try {
                // Time strings that do not parse under the checker's input format throw here, and
                // the catch keeps the raw time text in the row.
                Date parsedDate = this.dateFormat.parse(shareRecord.time);
                itemViewHolder.timeView.setText(this.checker.outputFormat.format(parsedDate));
                return;
            } catch (RuntimeException | ParseException e) {
                return;
            }
        }
        ((HeaderViewHolder) viewHolder).titleView.setText(this.items.get(index).time);
        ((HeaderViewHolder) viewHolder).valueView.setText(AuthSession.getHeaderText());
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // Example: with selectedPositions {0, 5}, positions 0 and 5 return 1 (header) and position
        // 3 returns 0 (item).
        return this.selectedPositions.contains(Integer.valueOf(i)) ? 1 : 0;
    }
}
