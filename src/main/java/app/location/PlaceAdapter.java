/*
 * Binds PlaceInfo entries to item_place_small rows in a RecyclerList. Each bind loads the place
 * photo with Glide into the row image, then sets the title, the two optional text lines, the badge
 * and the background from the entry's fields. The Context given to the constructor is used both
 * for the image request and for the string resources of the text lines.
 */
package app.location;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

public final class PlaceAdapter extends RecyclerList.Adapter {
    private Context context;
    /**
     * Kept by reference and read by position on every bind, so it must not shrink without the
     * adapter being notified.
     */
    private ArrayList<PlaceInfo> places;

    public PlaceAdapter(Context paramContext, ArrayList<PlaceInfo> paramList) {
        places = paramList;
        context = paramContext;
    }

    @Override
    public RecyclerList.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_place_small, parent, false);
        return new PlaceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerList.ViewHolder holder, int position) {
        PlaceViewHolder h = (PlaceViewHolder) holder;
        PlaceInfo place = places.get(position);

        // The same placeholder drawable is used while loading and, just below, on error, so a row
        // always shows an image even when the photo cannot be fetched.
        ImageLoadRequest request = com.bumptech.glide.Glide.
                with(context)
                .load(places.get(position).photoUrl)
                .applyDefaultOptions()
                .placeholder(R.drawable.location_placeholder);

        ImageLoadRequest errorRequest = request
                .error(R.drawable.location_placeholder);

        errorRequest.into(h.image);

        // Lines are hidden with GONE, not INVISIBLE, so a missing line takes no space; a shown
        // line is the string resource, one space, then the field, for example the first-line
        // prefix, " " and the name.
        if(place.hasFirstLine) {
            h.firstLine.setVisibility(View.VISIBLE);
            String firstline = context.getResources().getString(R.string.h_first_line) + " " + place.name;
            h.firstLine.setText(firstline);
        }
        else {
            h.firstLine.setVisibility(View.GONE);
        }

        if(place.hasSecondLine) {
            h.secondLine.setVisibility(View.VISIBLE);
            String secondline = context.getResources().getString(R.string.h_second_line) + " " + place.address;
            h.secondLine.setText(secondline);
        }
        else {
            h.secondLine.setVisibility(View.GONE);
        }

        h.title.setText(place.title);

        // Only status 1 shows the badge. Any other value hides it, which also clears a badge left
        // visible by the row this holder showed before.
        if(place.status == 1) {
            h.badge.setVisibility(View.VISIBLE);
        }
        else {
            h.badge.setVisibility(View.GONE);
        }

        // Code 3 gets a fixed opaque tint and every other code is reset to opaque white. Both
        // branches are needed because holders are reused across positions.
        if(place.code == 3) {
            h.container.setBackgroundColor(0xfff8696b);
        }
        else {
            h.container.setBackgroundColor(0xffffffff);
        }
    }


    @Override
    public int getItemCount() {
        return places.size();
    }

    /**
     * Caches the six row views found by id so binding does no lookups.
     */
    public final class PlaceViewHolder extends RecyclerList.ViewHolder {
        ImageView image;
        LinearLayout container;
        LabelView badge;
        LabelView title;
        LabelView firstLine;
        LabelView secondLine;

        public PlaceViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            container = itemView.findViewById(R.id.place_container);
            title = itemView.findViewById(R.id.title);
            secondLine = itemView.findViewById(R.id.secondLine);
            firstLine = itemView.findViewById(R.id.firstLine);
            badge = itemView.findViewById(R.id.badge);
        }
    }
}
