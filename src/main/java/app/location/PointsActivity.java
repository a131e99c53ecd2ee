package app.location;

import android.os.Bundle;
import android.widget.TextView;

/**
 * Started by BaseActivity.openPoint; the first commit holds no screen of this name under any name, so it is only the
 * screen the call needs: the title bar and the points and type it is handed.
 */
public class PointsActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_points);
        bindViews();
        // A missing "point" or "type" extra shows as 0; both are shown as plain numbers.
        showMessage(getString(R.string.points_title));
        ((TextView) findViewById(R.id.point_text)).setText(String.valueOf(getIntent().getIntExtra("point", 0)));
        ((TextView) findViewById(R.id.point_type_text)).setText(String.valueOf(getIntent().getIntExtra("type", 0)));
    }
}
