/*
 * Binds ProviderInfo rows, each a title, subtitle and value, into a RecyclerView. Building the
 * adapter also hands the given listener to the shared DateFormats instance, so creating one has
 * that side effect beyond holding the list.
 */
package app.location;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

public final class InfoListAdapter extends Recycler.Adapter<Recycler.ViewHolder> {
    /**
     * The list passed in is kept and read on every count and bind.
     */
    private ArrayList<ProviderInfo> items;

    public InfoListAdapter(ServiceListener listener, ArrayList<ProviderInfo> provider) {
        this.items = provider;
        DateFormats.getInstance().setListener(listener);
    }

    @Override
    public final Recycler.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new InfoViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.info_list_item, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(Recycler.ViewHolder renderersFactory, int i) {
        InfoViewHolder holder;

        // Holders of any other type are left unbound.
        if (renderersFactory instanceof InfoViewHolder) {
            holder = (InfoViewHolder) renderersFactory;
            ProviderInfo info = items.get(i);
            holder.title.setText(info.title);
            holder.subtitle.setText(info.subtitle);
            holder.value.setText(info.value);
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    final class InfoViewHolder extends Recycler.ViewHolder {
        TextView title;
        TextView subtitle;
        TextView value;

        public InfoViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(2131363131);
            subtitle = (TextView) view.findViewById(2131362898);
            // The value text goes into the view with the toggle id.
            value = (TextView) view.findViewById(R.id.toggle);
            view.findViewById(2131362287);
        }
    }
}
