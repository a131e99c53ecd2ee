/*
 * Lists choices from two parallel resource arrays, values and labels, in a RecyclerView and
 * reports a tapped row to the subclass. The constructor builds the list and the window. onCreate
 * attaches a TouchHandler whose click callback reads the label and value at the tapped adapter
 * position and passes both to onItemSelected.
 */
package app.location;

import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PlaceListDialog extends Dialog {
    /**
     * Indexed by the same adapter position as labelsArray, so both arrays must list their entries
     * in the same order and have the same length.
     */
    TypedArray valuesArray;
    TypedArray labelsArray;


    private RecyclerView recyclerView;
    private Context context;

    public PlaceListDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_language);
        valuesArray = context.getResources().obtainTypedArray(R.array.pref_language_values);
        labelsArray = context.getResources().obtainTypedArray(R.array.pref_language_labels);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        LabelTextView titleTextView = (LabelTextView) findViewById(R.id.language_list_title);
        titleTextView.setText(context.getResources().getString(R.string.select_language));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new RadioListAdapter(context));
        // Kept for onCreate, which needs a Context to build the TouchHandler's GestureDetector.
        this.context = context;

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Called when an item is selected from the dialog
     *
     * @param itemValue The string id
     * @param itemName  The item content
     */
    public abstract void onItemSelected(String itemName, String itemValue);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dialog.onCreate runs once, when the dialog is first shown, so the touch listener is
        // added once per dialog instance.
        recyclerView.addOnItemTouchListener(new TouchHandler(context, recyclerView, pos -> onItemSelected(labelsArray.getString(pos), valuesArray.getString(pos))));
    }
}
