/*
 * Shows SuggestionItem names in item_suggestion rows and narrows them by name prefix through
 * android.widget.Filter. The filter copies the current items the first time getFilter is called
 * and matches against that copy from then on. Matching runs in performFiltering, and
 * publishResults then replaces the adapter's items with the result list and notifies.
 */
package app.location;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import java.util.ArrayList;

public final class SuggestionAdapter extends RecyclerList.Adapter implements Filterable {
    /**
     * Public and replaced wholesale by the filter, so any outside reference to the old list stops
     * reflecting what is shown.
     */
    public ArrayList<SuggestionItem> items;

    public SuggestionAdapter(ArrayList<SuggestionItem> list) {
        items = list;
    }

    @Override
    public RecyclerList.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_suggestion, parent, false);
        return new SuggestionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerList.ViewHolder holder, int position) {
        SuggestionViewHolder h = (SuggestionViewHolder) holder;
        SuggestionItem item = items.get(position);
        h.textView.setText(item.name);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Filter getFilter() {
        // Created once, so the snapshot it copies is the list as it stood on the first call.
        if (filter == null) {
            filter = new SuggestionFilter(items);
        }
        return filter;
    }

    private Filter filter;

    public final class SuggestionViewHolder extends RecyclerList.ViewHolder {
        LabelView textView;

        public SuggestionViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.cm_text);
            itemView.findViewById(R.id.cm_icon);
        }
    }

    final class SuggestionFilter extends Filter {
        private SuggestionAdapter adapter;
        private ArrayList<SuggestionItem> originalItems = new ArrayList<>();

        public SuggestionFilter(ArrayList<SuggestionItem> list) {
            super();
            adapter = SuggestionAdapter.this;
            // Locks on the filter itself, the same lock used when the unfiltered list is handed
            // out.
            synchronized(this) {
                originalItems.addAll(list);
            }
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // A null constraint is treated like an empty one and returns the full snapshot.
            String filterString = constraint != null ? constraint.toString() : null;
            FilterResults results = new FilterResults();

            final ArrayList<SuggestionItem> list = originalItems;

            int count = list.size();
            final ArrayList<SuggestionItem> nlist = new ArrayList<>(count);

            SuggestionItem filterableString;

            if(filterString != null && filterString.length() > 0) {
                for(int i = 0; i < count; i++) {
                    filterableString = list.get(i);
                    // A case-insensitive prefix test using toUpperCase in the default locale:
                    // "par" keeps "Paris" but not "Le Parc".
                    if(filterableString.name.toUpperCase().startsWith(filterString.toString().toUpperCase())) {
                        nlist.add(filterableString);
                    }
                }

                results.values = nlist;
                results.count = nlist.size();
                return results;

            }
            else {
                synchronized(this) {
                    // The snapshot itself is published, not a copy, so afterwards the adapter's
                    // items and the filter's snapshot are the same list object.
                    results.values = originalItems;
                    results.count = originalItems.size();
                }
                return results;
            }
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Filter calls publishResults on the UI thread, so the list swap and notify happen
            // where the list is drawn.
            if(results.values != null) {

                adapter.items = (ArrayList<SuggestionItem>) results.values;

                adapter.notifyDataSetChanged();

            }
        }

    }
}
