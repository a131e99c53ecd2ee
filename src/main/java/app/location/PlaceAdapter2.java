/*
 * Binds PlaceItem entries to rows that show a name and an icon. Glide loads the icon from a string
 * built by appending the item's iconPath to a prefix that decodeString produces. Selected items
 * get a background drawable and one text colour; unselected items get no background and another
 * colour. Each adapter callback also steps the static counters cursor and counter, which % 128
 * keeps in 0..127. Some branches depend on whether those counters are even or odd.
 */
package app.location;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public final class PlaceAdapter2 extends RecyclerList.Adapter {
    /**
     * Both counters are static, so every instance of this adapter steps the same values.
     */
    private static int counter = 1;
    private Context context;
    private ArrayList<PlaceItem> places;

    public PlaceAdapter2(Context context,
                         ArrayList<PlaceItem> placesList) {
        this.context = context;
        this.places = placesList;
        context.getResources().getDimension(2131166632);
        context.getResources().getDimension(2131166633);
    }

    @Override
    public RecyclerList.ViewHolder onCreateViewHolder(
            ViewGroup viewGroup, int i) {
        // For example, cursor 100 gives 165, and 165 % 128 = 37 is stored in counter.
        int i2 = cursor + 65;
        counter = i2 % 128;
        int i3 = i2 % 2;
        PlaceViewHolder placeViewHolder = inflateHolder(viewGroup);
        int i4 = cursor + 5;
        counter = i4 % 128;
        int i5 = i4 % 2;
        return placeViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerList.ViewHolder viewHolder, int i) {
        int i2 = counter + 5;
        cursor = i2 % 128;
        if (i2 % 2 != 0) {
            bindPlace((PlaceViewHolder) viewHolder, i);
            ((PlaceAdapter2) null).superHashCode();
        } else {
            bindPlace((PlaceViewHolder) viewHolder, i);
        }
    }

    private PlaceViewHolder inflateHolder(ViewGroup viewGroup) {
        // The view is inflated against its parent with attachToRoot false, so the parent's layout
        // params apply and the RecyclerView attaches the view itself.
        PlaceViewHolder placeViewHolder = new PlaceViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(2131558584, viewGroup, false));
        int i = cursor + 79;
        counter = i % 128;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return placeViewHolder;
    }

    @Override
    public int getItemCount() {
        int i = counter + 111;
        cursor = i % 128;
        int i2 = i % 2;
        // The returned count is always the list size; the counter steps around it do not change
        // it.
        int size = this.places.size();
        int i3 = cursor + 25;
        counter = i3 % 128;
        int i4 = i3 % 2;
        return size;
    }

    private void bindPlace(PlaceViewHolder viewHolder, int i) {
        ((ImageRequests) Glide.with(this.context)).load(new StringBuilder(decodeString(18131 - TextUtils.indexOf("", "", 0, 0), new char[]{}).intern()).append(this.places.get(i).iconPath).toString()).placeholder(2131230934).into(viewHolder.icon);
        viewHolder.name.setText(this.places.get(i).name);
        // The selected flag on each item decides which of the two styles below is applied.
        boolean selected = this.places.get(i).selected;
        if (!selected) {
            // Resetting the background to 0 matters because holders are recycled; a row last bound
            // as selected would otherwise keep its highlight.
            viewHolder.icon.setBackgroundResource(0);
            viewHolder.name.setTextColor(ColorResources.getColor(this.context.getResources(), 2131099738, null));
            int i4 = counter + 13;
            cursor = i4 % 128;
            int i5 = i4 % 2;
            return;
        }
        int i2 = counter + 111;
        cursor = i2 % 128;
        int i3 = i2 % 2;
        // Selected rows get a drawable background behind the icon and a different text colour from
        // unselected rows.
        viewHolder.icon.setBackground(this.context.getResources().getDrawable(2131230904));
        viewHolder.name.setTextColor(ColorResources.getColor(this.context.getResources(), 2131099736, null));
    }

    // Decodes an encoded string literal.
    private static String decodeString(int seed, char[] chars) {
        String s;
        // The position and multiplier are static fields shared by every call, so the lock stops
        // two threads from overwriting each other's index partway through.
        synchronized (DecoderState.lock) {
            DecoderState.multiplier = seed;
            char[] decoded = new char[chars.length];
            DecoderState.position = 0;
            while (DecoderState.position < chars.length) {
                // Each output char is the input char XORed with position times the seed and with
                // key, then cut to 16 bits, so the same seed and array always give the same
                // string.
                decoded[DecoderState.position] = (char) (int) (chars[DecoderState.position]
                        ^ DecoderState.position * DecoderState.multiplier ^ key);
                DecoderState.position++;
            }
            s = new String(decoded);
        }
        return s;
    }

    /**
     * Returns the identity-based hash from the superclass rather than any override.
     */
    private int superHashCode() {
        return super.hashCode();
    }

    /**
     * Holds the icon and name views looked up once at creation, so binding does not search the
     * view tree again.
     */
    public final class PlaceViewHolder extends RecyclerList.ViewHolder {
        ImageView icon;
        TextView name;

        public PlaceViewHolder(View view) {
            super(view);
            this.icon = (ImageView) view.findViewById(2131362321);
            this.name = (TextView) view.findViewById(2131363173);
            view.findViewById(2131362472);
        }
    }

    private static final long key = -1323873859073752693L;
    private static int cursor = 0;
}
