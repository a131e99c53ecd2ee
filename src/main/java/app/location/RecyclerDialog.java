/*
 * The constructor builds a title-less, full-width, transparent dialog around a RecyclerView with a
 * LinearLayoutManager, a TypedArrayAdapter and a ListDecoration. onCreate() adds the touch
 * listener, so clicks reach onItemSelected() only once the dialog has been created.
 */
package app.location;

import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

// Lists the entries of a typed array and hands the string at the clicked
// position to onItemSelected().
public abstract class RecyclerDialog extends Dialog {
    private Context context;
    private RecyclerView recyclerView;
    TypedArray iconArray;

    public RecyclerDialog(Context context) {
        super(context);

        // The window feature must be requested before setContentView() on the next line, or
        // Android throws.
        requestWindowFeature(1);
        setContentView(R.layout.dialog_issue_list);
        // A clicked position indexes this TypedArray directly, so the positions the touch handler
        // reports must line up with the entries of issue_categories.
        iconArray = context.getResources().obtainTypedArray(R.array.issue_categories);
        recyclerView = (RecyclerView) findViewById(R.id.issue_list);
        ((LabelView) findViewById(R.id.issue_list_title)).setText(context.getResources().getString(R.string.select_issue));
        recyclerView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(context));
        recyclerView.setAdapter(new TypedArrayAdapter(context));
        recyclerView.addItemDecoration(new ListDecoration(context));
        this.context = context;

        Window window = getWindow();

        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = -1;
        window.setAttributes(attributes);
        window.setBackgroundDrawable(new ColorDrawable(0));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        RecyclerView recyclerView2 = this.recyclerView;
        RecyclerDialog dialog = this;
        recyclerView2.addOnItemTouchListener(new TouchHandler(this.context, recyclerView2, new ItemClickListener() {
            @Override
            public final void onItemClick(int i) {
                RecyclerDialog recyclerDialog = dialog;
                // For example, a click at position 2 passes the third string of the array to
                // onItemSelected().
                recyclerDialog.onItemSelected(recyclerDialog.iconArray.getString(i));
            }
        }));
    }

    public abstract void onItemSelected(String str);
}
