/*
 * Fills a navigation menu. Position 0 is a header showing the user's photo and name from
 * AppPreferences. Every later position is an entry built from two parallel typed arrays, one of
 * titles and one of icons. getItemViewType picks the holder type, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder moves item positions back by one to index the arrays.
 */
package app.location;

import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

public final class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private TypedArray icons;
    private LocationActivity context;
    private TypedArray titles;

    public MenuAdapter(LocationActivity context) {
        // Titles and icons are read at the same index, so both arrays must have the same order.
        // The item count comes from titles alone.
        this.titles = context.getResources().obtainTypedArray(R.array.menu_titles);
        this.icons = context.getResources().obtainTypedArray(R.array.menu_icons);
        this.context = context;
        // Preferences are initialised here so header binding can read the name and picture later.
        AppPreferences.init(context);
    }

    @Override
    public final int getItemViewType(int i) {
        // Only the first row is the header (type 0); every other row is an entry (type 1).
        if (i == 0) {
            return 0;
        }
        return 1;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (i == 1) {
            return new ItemHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.menu_item, viewGroup, false));
        } else if (i != 0) {
            // getItemViewType returns only 0 or 1, so this branch is not reached for this
            // adapter's own types.
            return null;
        } else {
            return new HeaderHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.menu_header, viewGroup, false));
        }
    }

    public final class ItemHolder extends RecyclerView.ViewHolder {
        public ItemHolder(View view) {
            super(view);
            this.title = (AppTextView) view.findViewById(R.id.menu_item_title);
            this.icon = (ImageView) view.findViewById(R.id.menu_item_icon);
        }

        ImageView icon;
        AppTextView title;
    }

    public final class HeaderHolder extends RecyclerView.ViewHolder {
        public HeaderHolder(View view) {
            super(view);
            this.photo = (ImageView) view.findViewById(R.id.menu_header_photo);
            this.text = (AppTextView) view.findViewById(R.id.menu_header_name);
            view.findViewById(R.id.menu_header_layout);
        }

        ImageView photo;
        AppTextView text;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof ItemHolder) {
            ItemHolder itemHolder = (ItemHolder) viewHolder;
            // The header takes position 0, so position 1 reads array index 0.
            itemHolder.title.setText(this.titles.getString(i - 1));
            itemHolder.icon.setImageDrawable(this.icons.getDrawable(i - 1));
            return;
        }
        HeaderHolder headerHolder = (HeaderHolder) viewHolder;
        // The photo is made visible and then filled by Glide at a 200 by 200 size; the placeholder
        // appears while loading and when loading fails.
        headerHolder.photo.setVisibility(View.VISIBLE);
        headerHolder.text.setText(String.format("", AppPreferences.getFirstName(), AppPreferences.getLastName()));
        ((ImageRequests) Glide.with(this.context)).load(AppPreferences.getProfilePic()).placeholder(R.drawable.menu_user_placeholder).error(R.drawable.menu_user_placeholder).override(200, 200).into(headerHolder.photo);
    }

    @Override
    public final long getItemId(int i) {
        // Every position reports the same id, 0.
        return 0L;
    }

    @Override
    public final int getItemCount() {
        // One extra row is added for the header above the titles.
        return this.titles.length() + 1;
    }
}
