/*
 * Shows the strings of the issue_categories array resource as text rows in a RecyclerView, one row
 * per array entry.
 */
package app.location;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class TypedArrayAdapter extends RecyclerView.Adapter {
    private TypedArray values;

    public final class TypedArrayViewHolder extends RecyclerView.ViewHolder {
        AppTextView textView;

        public TypedArrayViewHolder(View view) {
            super(view);
            this.textView = (AppTextView) view.findViewById(R.id.issue_text);
        }
    }

    @Override
    public final int getItemCount() {
        // The row count equals the length of the typed array read once in the constructor.
        return this.values.length();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new TypedArrayViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_issue, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ((TypedArrayViewHolder) holder).textView.setText(this.values.getString(i));
    }

    public TypedArrayAdapter(Context context) {
        // The array is obtained once and held for the adapter's lifetime, and every bind reads
        // from it.
        this.values = context.getResources().obtainTypedArray(R.array.issue_categories);
    }
}
