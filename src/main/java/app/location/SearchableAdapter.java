/*
 * Lists SearchItem names in a RecyclerView and narrows them by a case-insensitive prefix the user
 * types. The filter keeps its own copy of the items, taken when getFilter is first called, and
 * filters that copy on a worker thread. When results are published, it replaces the adapter's
 * items list with the result and refreshes the view. An empty query restores the full copy.
 */
package app.location;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import java.util.ArrayList;
import java.util.Iterator;

public final class SearchableAdapter extends RecyclerView.Adapter implements Filterable {
    private Filter filter;
    /**
     * Public and reassigned by the filter, so it holds either the original list or the latest
     * filtered result.
     */
    public ArrayList<SearchItem> items;

    public final class SearchableViewHolder extends RecyclerView.ViewHolder {
        AppTextView textView;

        public SearchableViewHolder(View view) {
            super(view);
            this.textView = (AppTextView) view.findViewById(2131363043);
            view.findViewById(2131363256);
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    final class SearchableFilter extends Filter {
        private SearchableAdapter adapter;
        private ArrayList<SearchItem> items = new ArrayList<>();

        @Override
        protected final void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
            if (filterResults.count != 0) {
                // When nothing matches, count is 0 and the list is left as it was, so the last
                // non-empty result stays visible.
                this.adapter.items = (ArrayList) filterResults.values;
                this.adapter.notifyDataSetChanged();
            }
        }

        public SearchableFilter(ArrayList<SearchItem> arrayList) {
            this.adapter = SearchableAdapter.this;
            synchronized (this) {
                // Copies the items once at creation; items added to the adapter's list afterwards
                // are not searched.
                this.items.addAll(arrayList);
            }
        }

        @Override
        protected final Filter.FilterResults performFiltering(CharSequence charSequence) {
            String charSequence2 = charSequence.toString();
            Filter.FilterResults filterResults = new Filter.FilterResults();
            // An empty query publishes the stored copy itself, not a new list, so the adapter then
            // shares that list with the filter.
            if (charSequence2 == null || charSequence2.length() <= 0) {
                synchronized (this) {
                    filterResults.values = this.items;
                    filterResults.count = this.items.size();
                }
            } else {
                ArrayList arrayList = new ArrayList();
                Iterator<SearchItem> it = this.items.iterator();
                while (it.hasNext()) {
                    SearchItem next = it.next();
                    // Both sides are upper-cased, so the query "ab" matches "Abbey" but not "Cab".
                    if (next.name.toUpperCase().startsWith(charSequence.toString().toUpperCase())) {
                        arrayList.add(next);
                    }
                }
                filterResults.count = arrayList.size();
                filterResults.values = arrayList;
            }
            return filterResults;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new SearchableViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(2131558572, viewGroup, false));
    }

    @Override
    public final Filter getFilter() {
        // Created lazily and only once; later calls reuse the same filter and its snapshot.
        if (this.filter == null) {
            this.filter = new SearchableFilter(this.items);
        }
        return this.filter;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ((SearchableViewHolder) holder).textView.setText(this.items.get(i).name);
    }

    public SearchableAdapter(ArrayList<SearchItem> arrayList) {
        this.items = arrayList;
    }
}
