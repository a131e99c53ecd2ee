/*
 * Lists the language choices from two resource arrays as radio rows, checking the row whose value
 * equals the stored language. Labels give each row's text and the row count; values, read at the
 * same index, are what the stored preference is compared against.
 */
package app.location;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

public final class RadioListAdapter extends RecyclerView.Adapter {
    private TypedArray labels;

    private TypedArray values;

    private Context context;

    public RadioListAdapter(Context context1) {
        labels = context1.getResources().obtainTypedArray(R.array.pref_language_labels);
        values = context1.getResources().obtainTypedArray(R.array.pref_language_values);
        context = context1;
    }

    @Override
    public final int getItemCount() {
        // Only labels sets the count, so values needs at least as many entries.
        return labels.length();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new RadioViewHolder(
                (LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.o_radio_list_item, viewGroup, false)));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder antiAliasListener, int i) {
        RadioViewHolder holder = (RadioViewHolder) antiAliasListener;
        holder.title.setText(labels.getString(i));
        AuthSession.initialize(context);
        // With values "en" and "fr" and a stored "fr", row 1 is checked and row 0 unchecked.
        holder.radio.setChecked(AppPreferences.getLanguage().equals(values.getString(i)));
        // The last row hides its divider so no line trails the list.
        if (i == labels.length() - 1) {
            holder.divider.setVisibility(View.GONE);
        }
    }

    final class RadioViewHolder extends RecyclerView.ViewHolder {
        RadioButton radio;
        AppTextView title;
        View divider;

        RadioViewHolder(View view) {
            super(view);
            title = (AppTextView) view.findViewById(R.id.language_name);
            radio = (RadioButton) view.findViewById(R.id.language_radio);
            divider = view.findViewById(R.id.language_divider);
        }
    }
}
