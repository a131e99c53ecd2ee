/*
 * Shows PhotoEntry names in a RecyclerView and filters them by a case-insensitive name prefix.
 * getFilter builds one PhotoFilter on first use, which copies the entries present then; each query
 * is matched against that copy off the main thread, and publishResults puts the result list in
 * photos and refreshes the view.
 */
package app.location;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import java.util.ArrayList;

public final class SearchAdapter extends Recycler.Adapter implements Filterable {
    private Filter filter;
    /**
     * Swapped for each non-empty filter result, so bound positions refer to the latest result
     * list.
     */
    public ArrayList<PhotoEntry> photos;

    public SearchAdapter(ArrayList<PhotoEntry> arrayList) {
        this.photos = arrayList;
    }

    @Override
    public final int getItemCount() {
        return this.photos.size();
    }

    @Override
    public final Filter getFilter() {
        // Made once; entries added to photos after this call are never seen by the filter.
        if (this.filter == null) {
            this.filter = new PhotoFilter(this.photos);
        }
        return this.filter;
    }


    final class PhotoFilter extends Filter {
        private ArrayList<PhotoEntry> allPhotos = new ArrayList<>();
        /**
         * Bound at construction to the enclosing adapter, whose photos field publishResults
         * overwrites.
         */
        private SearchAdapter adapter = SearchAdapter.this;

        public PhotoFilter(ArrayList<PhotoEntry> arrayList) {
            synchronized (this) {
                this.allPhotos.addAll(arrayList);
            }
        }

        @Override
        protected final Filter.FilterResults performFiltering(CharSequence charSequence) {
            String query = charSequence.toString();
            Filter.FilterResults filterResults = new Filter.FilterResults();
            // A query like "sp" keeps "Spain" and "SPRING"; an empty one returns the whole
            // snapshot list itself.
            if (query != null && query.length() > 0) {
                ArrayList matches = new ArrayList();
                for (PhotoEntry countries : this.allPhotos) {
                    if (countries.name.toUpperCase().startsWith(query.toString().toUpperCase())) {
                        matches.add(countries);
                    }
                }
                filterResults.count = matches.size();
                filterResults.values = matches;
            } else {
                // Locks on the filter while reading the snapshot, matching the lock taken when it
                // was filled.
                synchronized (this) {
                    filterResults.values = this.allPhotos;
                    filterResults.count = this.allPhotos.size();
                }
            }
            return filterResults;
        }

        @Override
        protected final void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
            // An empty result keeps the list that is currently shown
            if (filterResults.count != 0) {
                // The new list replaces the old reference, so the notify that follows is what
                // updates the item count.
                this.adapter.photos = (ArrayList) filterResults.values;
                this.adapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public final Recycler.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new SearchViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.search_list_item, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(Recycler.ViewHolder renderersFactory, int i) {
        ((SearchViewHolder) renderersFactory).text.setText(this.photos.get(i).name);
    }

    final public class SearchViewHolder extends Recycler.ViewHolder {
        AppTextView text;

        public SearchViewHolder(View view) {
            super(view);
            text = (AppTextView) view.findViewById(2131363047);
            view.findViewById(2131363260);
        }
    }

}
