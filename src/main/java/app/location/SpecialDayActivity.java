package app.location;

import android.os.Bundle;

/**
 * Started by BaseActivity.openSpecialDay (the campaigns' points button), which hands it nothing; the first commit
 * holds no screen of this name under any name, so it is only the screen the call needs: the title bar.
 */
public class SpecialDayActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set first, before views are bound and the title is shown.
        setContentView(R.layout.activity_special_day);
        bindViews();
        showMessage(getString(R.string.special_day_title));
    }
}
