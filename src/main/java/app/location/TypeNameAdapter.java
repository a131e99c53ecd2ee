/*
 * Shows the typename field of each JSON object in a list as one text row in a RecyclerView. The
 * list is kept as given, and every row uses the same layout.
 */
package app.location;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class TypeNameAdapter extends RecyclerView.Adapter {
    private ArrayList<JSONObject> typeNames;

    public final class TypeNameViewHolder extends RecyclerView.ViewHolder {
        AppTextView typeName;

        public TypeNameViewHolder(View view) {
            super(view);
            this.typeName = (AppTextView) view.findViewById(2131362927);
            view.findViewById(2131363256);
        }
    }

    @Override
    public final int getItemCount() {
        return this.typeNames.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new TypeNameViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(2131558566, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        JSONObject jsonObject = this.typeNames.get(i);
        try {
            TypeNameViewHolder typeNameViewHolder = (TypeNameViewHolder) holder;
            // A missing typename key only logs the stack trace, so a recycled holder keeps the
            // text of the row it showed before.
            typeNameViewHolder.typeName.setText(jsonObject.getString("typename"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds the caller's list directly; changes to it show up only after a notify call.
     */
    public TypeNameAdapter(ArrayList<JSONObject> arrayList) {
        this.typeNames = arrayList;
    }
}
