package app.location;

import android.os.Bundle;
import android.widget.TextView;

/**
 * Started by BaseActivity.openInfo; the first commit holds no screen of this name under any name, so it is only the
 * screen the call needs: the title bar and the text it is handed. The opener's two keys are hidden strings whose
 * data is missing: both are the empty key, under which the second value, the text, is kept.
 */
public class InfoActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the views are looked up, so info_text can be found below.
        setContentView(R.layout.activity_info);
        bindViews();
        // The title comes from resources; the body text comes from the launching intent.
        showMessage(getString(R.string.info_title));
        ((TextView) findViewById(R.id.info_text)).setText(getIntent().getStringExtra(""));
    }
}
