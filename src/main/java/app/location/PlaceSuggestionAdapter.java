/*
 * Shows place suggestions by splitting each description at its first separator. The part before
 * the separator is the primary text and the rest is the secondary text. Tapping the row icon
 * passes the suggestion's placeId to the SuggestionListener. decodeText builds the separator at
 * runtime from a one-byte array and the static charTable. As in PlaceAdapter2, the callbacks step
 * the static counter and cursor modulo 128.
 */
package app.location;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

public final class PlaceSuggestionAdapter extends RecyclerList.Adapter {
    private static int counter = 0;
    private static int cursor = 1;
    /**
     * Nothing in this class reassigns useBytes, so decodeText always takes its byte-array branch.
     */
    private static boolean useBytes = true;
    private static boolean useChars = true;
    /**
     * decodeText subtracts this value from every char it reads out of charTable.
     */
    private static int keyOffset = 75;
    private static char[] charTable = {'w'};
    /**
     * The listener that receives the placeId when a suggestion's icon is tapped.
     */
    public SuggestionListener field;
    private ArrayList<PlaceSuggestion> suggestions;

    public PlaceSuggestionAdapter(SuggestionListener placeField, ArrayList<PlaceSuggestion> suggestionsList) {
        this.suggestions = suggestionsList;
        this.field = placeField;
    }

    @Override
    public final RecyclerList.ViewHolder onCreateViewHolder(
            ViewGroup viewGroup, int i) {
        // The sum is reduced to 0..127 before it is stored; for example, cursor 60 gives 141 % 128
        // = 13.
        int i2 = (cursor + 81) % 128;
        counter = i2;
        int i3 = i2 % 2;
        SuggestionViewHolder suggestionViewHolder = inflateHolder(viewGroup);
        int i4 = (counter + 61) % 128;
        cursor = i4;
        if (i4 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return suggestionViewHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerList.ViewHolder viewHolder, int i) {
        int i2 = (counter + 61) % 128;
        cursor = i2;
        int i3 = i2 % 2;
        bindSuggestion((SuggestionViewHolder) viewHolder, i);
        int i4 = (counter + 119) % 128;
        cursor = i4;
        int i5 = i4 % 2 != 0 ? 1 : 0;
        if (i5 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    private SuggestionViewHolder inflateHolder(ViewGroup viewGroup) {
        SuggestionViewHolder suggestionViewHolder = new SuggestionViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(2131558552, viewGroup, false));
        int i = (cursor + 95) % 128;
        counter = i;
        int i2 = i % 2;
        return suggestionViewHolder;
    }

    private void bindSuggestion(SuggestionViewHolder viewHolder, int i) {
        // The suggestion is captured by the click listener below, so a click reports the item as
        // it was at bind time.
        PlaceSuggestion suggestion = this.suggestions.get(i);
        String str;
        String str2;
        try {
            // String.split treats the decoded separator as a regular expression.
            String[] split = suggestion.description.split(decodeText(null, new byte[]{-127},
                    (ViewConfiguration.getKeyRepeatDelay() >> 16) + 127, null).intern());
            str = suggestion.description;
            // The array is empty only when the description is made up entirely of separators; then
            // primary is empty and secondary is the whole description.
            if (split.length > 0) {
                int i2 = (cursor + 47) % 128;
                counter = i2;
                int i3 = i2 % 2;
                str2 = split[0];
                // Skipping the first part plus one separator char leaves the remainder. Math.min
                // prevents an index past the end when there is no separator: "Paris" splits to
                // ["Paris"], min(6, 5) = 5, and substring(5) gives an empty secondary text.
                str = suggestion.description.substring(Math.min(str2.length() + 1, suggestion.description.length()));
            } else {
                str2 = "";
            }
        } catch (RuntimeException e) {
            // On a runtime failure the bind stops, and the recycled holder keeps whatever text it
            // showed before.
            return;
        }
        try {
            viewHolder.secondary.setText(str);
            viewHolder.primary.setText(str2);
            // Only the icon reacts to taps; the text views get no listener here.
            viewHolder.icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    PlaceSuggestionAdapter.this.field.onSuggestionClicked(suggestion.placeId);
                }
            });
        } catch (RuntimeException e) {
            return;
        }
        int i4 = (counter + 75) % 128;
        cursor = i4;
        if (i4 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    // Decodes an encoded string literal from one of the three index arrays.
    private static String decodeText(int[] iArr, byte[] bArr, int i, char[] cArr) {
        String str;
        // The length and index live in static CipherState fields, so concurrent decodes must be
        // serialised or they would corrupt each other's loop.
        synchronized (CipherState.lock) {
            char[] cArr2 = charTable;
            int i2 = keyOffset;
            if (useBytes) {
                CipherState.length = bArr.length;
                char[] cArr3 = new char[CipherState.length];
                CipherState.index = 0;
                for (; CipherState.index < CipherState.length; CipherState.index++) {
                    // Input bytes are read from last to first, so the output is in reverse order.
                    // Each byte is shifted by i to index charTable, and keyOffset is subtracted
                    // from the char found there.
                    cArr3[CipherState.index] = (char) (cArr2[bArr[(CipherState.length - 1) - CipherState.index] + i] - i2);
                }
                str = new String(cArr3);
            } else if (useChars) {
                CipherState.length = cArr.length;
                char[] cArr4 = new char[CipherState.length];
                CipherState.index = 0;
                for (; CipherState.index < CipherState.length; CipherState.index++) {
                    // The char-array branch subtracts i from each input value instead of adding
                    // it, and also reads from the end.
                    cArr4[CipherState.index] = (char) (cArr2[cArr[(CipherState.length - 1) - CipherState.index] - i] - i2);
                }
                str = new String(cArr4);
            } else {
                CipherState.length = iArr.length;
                char[] cArr5 = new char[CipherState.length];
                CipherState.index = 0;
                for (; CipherState.index < CipherState.length; CipherState.index++) {
                    // The int-array branch indexes the table the same way as the char branch.
                    cArr5[CipherState.index] = (char) (cArr2[iArr[(CipherState.length - 1) - CipherState.index] - i] - i2);
                }
                str = new String(cArr5);
            }
        }
        return str;
    }

    @Override
    public final int getItemCount() {
        int i = (counter + 35) % 128;
        cursor = i;
        // The suggestion list size is the count; the counter updates around it do not change it.
        int size = this.suggestions.size();
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        int i3 = (counter + 101) % 128;
        cursor = i3;
        if (i3 % 2 == 0) {
            int i4 = 42 / 0;
        }
        return size;
    }

    public final class SuggestionViewHolder extends RecyclerList.ViewHolder {
        ImageView icon;
        AppTextView primary;
        AppTextView secondary;

        /**
         * The icon, primary text and secondary text views are looked up once here and reused on
         * every bind.
         */
        public SuggestionViewHolder(View view) {
            super(view);
            this.icon = (ImageView) view.findViewById(2131362001);
            this.primary = (AppTextView) view.findViewById(2131363084);
            this.secondary = (AppTextView) view.findViewById(2131363082);
        }
    }

}
