/*
 * Base adapter for a single-choice list of image rows with a radio each; subclasses decide what
 * selection means through two callbacks. Binding loads each row's image, then its thumbnail if
 * set, and sets the radio from the item's selected flag before attaching fresh listeners: a radio
 * the user checks reaches setItemChecked, and a row tap reaches onItemSelected with the item's
 * key. selectOnly rewrites every flag and rebinds.
 */
package app.location;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public abstract class SelectableAdapter extends Recycler.Adapter {

    /**
     * Read on each bind, so a change reaches the radios only once rows are rebound.
     */
    public boolean enabled = true;

    private Context context;
    private ArrayList<SelectableItem> items;

    public SelectableAdapter(Context context1, ArrayList<SelectableItem> arrayList) {
        this.context = context1;
        this.items = arrayList;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * selectOnly(2) on four items leaves only item 2 true; an index outside the list clears every
     * flag.
     */
    public final void selectOnly(int i) {
        for (int i2 = 0; i2 < this.items.size(); i2++) {
            if (i2 == i) {
                this.items.get(i2).selected = true;
            } else {
                this.items.get(i2).selected = false;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Called by SelectableClickListener with the tapped item's key.
     */
    public abstract void onItemSelected(String str);

    /**
     * Called with the bound position when the user checks a radio; false is sent back for items
     * without a value.
     */
    public abstract void setItemChecked(int i, boolean z);

    @Override
    public Recycler.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new SelectableViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.p_selectable_list_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(Recycler.ViewHolder renderersFactory, int i) {
        SelectableViewHolder holder = (SelectableViewHolder) renderersFactory;
        SelectableItem item = this.items.get(i);
        holder.title.setText(item.title);
        holder.subtitle.setText(item.subtitle);
        ((ImageRequests) Glide.with(this.context)).load(item.imageUrl).placeholder(R.drawable.photo_placeholder).into(holder.image);
        // The listener left from an earlier bind is removed before the radio is set.
        holder.radio.setOnCheckedChangeListener(null);
        // Runs with no listener attached, so restoring the state does not report a false check for
        // a recycled row.
        if (item.selected) {
            holder.radio.setChecked(true);
        } else {
            holder.radio.setChecked(false);
        }

        // A thumbnail, when present, replaces the image loaded above
        if (!TextUtils.isEmpty(item.thumbnailUrl)) {
            ((ImageRequests) Glide.with(this.context)).load(item.thumbnailUrl).error(R.drawable.photo_placeholder)
                    .placeholder(R.drawable.photo_placeholder).override(100, 100).into(holder.image);
        }
        holder.radio.setEnabled(this.enabled);
        // Fresh listeners capture this item and position, replacing those from the row's previous
        // item.
        holder.radio.setOnCheckedChangeListener(new SelectableCheckListener(this, item, i, holder));
        holder.container.setOnClickListener(new SelectableClickListener(this, item));
    }

    public final class SelectableViewHolder extends Recycler.ViewHolder {
        private ImageView image;
        private AppTextView title;
        private AppTextView subtitle;
        RadioButton radio;
        private LinearLayout container;

        public SelectableViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.image);
            title = (AppTextView) view.findViewById(2131363171);
            subtitle = (AppTextView) view.findViewById(2131363172);
            radio = (RadioButton) view.findViewById(2131362681);
            container = (LinearLayout) view.findViewById(2131362395);
        }
    }
}
