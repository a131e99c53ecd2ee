/*
 * Backs a list of PlaceEntry rows with an A-to-Z fast-scroll index and supports filtering by name.
 * The constructor keeps the caller's list as the visible items and a separate copy as allItems.
 * filter clears and refills the visible list from that copy, so the caller's list changes in
 * place. getView reuses row views through a ViewHolder stored as the view's tag.
 */
package app.location;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Locale;

public final class SectionedListAdapter extends BaseAdapter implements SectionIndexer{
    private final Activity activity;

    private String letters;

    private ArrayList<PlaceEntry> items;
    private ArrayList<PlaceEntry> allItems;

    private int layoutRes;

    public SectionedListAdapter(Activity context, int resource, ArrayList<PlaceEntry> places) {
        letters = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
        layoutRes = R.layout.item_place;
        activity = context;
        items = places;
        allItems = new ArrayList<>();

        // With a null list, allItems stays empty.
        if(places!=null) allItems.addAll(places);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when no recycled view is offered, and the holder is tagged onto
        // it so later calls skip the findViewById lookups.
        if(convertView == null) {
            LayoutInflater li = activity.getLayoutInflater();
            convertView = li.inflate(layoutRes, null);

            holder = new ViewHolder();
            holder.titleView = (TextView) convertView.findViewById(R.id.mTitle);
            holder.subtitle = (TextView) convertView.findViewById(R.id.mSubtitle);
            holder.icon = (ImageView) convertView.findViewById(R.id.mImage);
            convertView.setTag(holder);

        }
        else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Any failure while binding, such as a position past the end, is printed, and the view is
        // returned showing whatever it held before.
        try {
            PlaceEntry place = items.get(position);
            holder.titleView.setText(place.name);
            holder.subtitle.setText(place.address);
            holder.icon.setImageResource(place.imageRes);
        }
        catch(Exception e) {
            e.printStackTrace();
        }

        return convertView;
    }

    static final class ViewHolder {
        public TextView titleView;
        public TextView subtitle;
        public ImageView icon;
    }
    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so ids change whenever filter reorders the list.
        return i;
    }

    @Override
    public int getSectionForPosition(int position) {
        return 0;
    }

    @Override
    public Object[] getSections() {
        // One single-letter section per letter, 26 in all, with A at index 0.
        String[] sections = new String[letters.length()];
        for(int i=0; i < letters.length(); i++) {
            sections[i] = String.valueOf(letters.charAt(i));
        }
        return sections;
    }

    // Section 0 matches names starting with a digit; otherwise falls back to earlier sections until a match is found.
    @Override
    public int getPositionForSection(int section) {
        // Worked: asking for section 2 (C) when no name starts with C tries B, then section 0 for
        // a leading digit, and returns 0 if nothing matches. Each section tried scans the whole
        // visible list.
        for(int i=section; i >= 0; i--) {
            for(int j=0; j < getCount(); j++) {
                if(i == 0) {
                    for(int k=0; k <= 9; k++) {
                        if(StringMatcher.matches(String.valueOf(items.get(j).name.charAt(0)), String.valueOf(k)))
                            return j;
                    }
                }
                else {
                    char sectionChr = items.get(j).name.charAt(0);
                    char alphaChr = letters.charAt(i);

                    if(StringMatcher.matches(String.valueOf(sectionChr), String.valueOf(alphaChr))) {
                        return j;
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Matching is a case-insensitive substring test in the default locale, so "ark" keeps "Central
     * Park". An empty value restores every entry, and notifyDataSetChanged redraws the list.
     */
    public void filter(String value) {
        String lowerCaseValue = value.toLowerCase(Locale.getDefault());
        items.clear();
        if (lowerCaseValue.length() == 0) {
            items.addAll(allItems);
        } else {
            for(PlaceEntry item : allItems) {
                if(item.name.toLowerCase(Locale.getDefault()).contains(lowerCaseValue)) {
                    items.add(item);
                }
            }
        }
        notifyDataSetChanged();
    }

}
