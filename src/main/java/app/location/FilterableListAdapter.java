/*
 * Shows ListEntry names in a RecyclerView and narrows them by a case-insensitive prefix the user
 * types. The filter is made on first request and copies the entries present at that moment; each
 * query runs against that copy, and publishResults swaps the adapter's items for the matching list
 * and refreshes the view.
 */
package app.location;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import java.util.ArrayList;

public final class FilterableListAdapter extends Recycler.Adapter implements Filterable {
    /**
     * Created lazily by getFilter and then reused, so its snapshot of entries is fixed at the
     * first call.
     */
    private Filter filter;
    /**
     * Replaced wholesale by the filter's results; after an empty query it is the filter's own
     * snapshot list.
     */
    public ArrayList<ListEntry> items;

    @Override
    public final Filter getFilter() {
        if (this.filter == null) {
            this.filter = new ItemFilter(this.items);
        }
        return this.filter;
    }

    public FilterableListAdapter(ArrayList<ListEntry> arrayList) {
        this.items = arrayList;
    }

    final class ItemFilter extends Filter {
        private FilterableListAdapter adapter;
        private ArrayList<ListEntry> allItems = new ArrayList<>();

        public ItemFilter(ArrayList<ListEntry> arrayList) {
            this.adapter = FilterableListAdapter.this;
            synchronized (this) {
                this.allItems.addAll(arrayList);
            }
        }

        @Override
        protected final Filter.FilterResults performFiltering(CharSequence charSequence) {
            String query = charSequence.toString();
            Filter.FilterResults filterResults = new Filter.FilterResults();
            // An empty query restores the full snapshot, handing over the same list object rather
            // than a copy.
            if (query == null || query.length() <= 0) {
                synchronized (this) {
                    filterResults.values = this.allItems;
                    filterResults.count = this.allItems.size();
                }
            } else {
                ArrayList matches = new ArrayList();
                for (ListEntry items : this.allItems) {
                    // Both sides are upper-cased, so "ca" matches "Canada" but not "Africa", which
                    // only contains it.
                    if (items.name.toUpperCase().startsWith(charSequence.toString().toUpperCase())) {
                        matches.add(items);
                    }
                }
                filterResults.count = matches.size();
                filterResults.values = matches;
            }
            return filterResults;
        }

        @Override
        protected final void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
            // An empty result keeps the list that is currently shown
            if (filterResults.count != 0) {
                // A new list is assigned rather than the old one edited, so notifyDataSetChanged
                // must follow for the changed item count to reach the view.
                this.adapter.items = (ArrayList) filterResults.values;
                this.adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final Recycler.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.search_list_item, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(Recycler.ViewHolder renderersFactory, int i) {
        ((ItemViewHolder) renderersFactory).text.setText(this.items.get(i).name);
    }

    final public class ItemViewHolder extends Recycler.ViewHolder {
        AppTextView text;

        public ItemViewHolder(View view) {
            super(view);
            text = (AppTextView) view.findViewById(2131363047);
            view.findViewById(2131363260);
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}
