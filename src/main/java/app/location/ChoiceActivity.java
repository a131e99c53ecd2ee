/*
 * A screen that greets the user by name and offers exit, close and an optional profile button. The
 * name comes from the display name preference, or from the fallback name when that is empty. The
 * option button is made visible only for user type 4; otherwise it keeps the visibility the layout
 * gives it. Exit and close end every activity in the task.
 */
package app.location;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

public class ChoiceActivity extends BaseActivity {
    private AppButton exitButton;
    private AppButton optionButton;
    private AppTextView nameText;
    private ImageView closeImage;

    @Override
    public final void onEventStarted() {
    }

    @Override
    public final void onBackAction() {
        onBackPressed();
    }

    @Override
    public final void onStateChanged(boolean paramBoolean) {
    }

    @Override
    public final void onStatusChanged(boolean paramBoolean) {
    }

    @Override
    public final void onEventFinished() {
    }

    @Override
    public final void onEventUpdated() {
    }

    @Override
    protected final boolean isScreenReady() {
        // Always reports the screen as not ready.
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be looked up after setContentView, or findViewById finds nothing.
        setContentView(R.layout.activity_choice);
        closeImage = findViewById(R.id.choice_close);
        exitButton = findViewById(R.id.choice_exit);
        optionButton = findViewById(R.id.choice_option);
        nameText = findViewById(R.id.choice_name);

        findViewById(R.id.choice_content);

        if (!TextUtils.isEmpty(AppPreferences.getDisplayName()))
            nameText.setText(AppPreferences.getDisplayName());
        else
            nameText.setText(AppPreferences.getFallbackName());
        // The activity itself handles all three clicks and tells them apart by view id in onClick.
        closeImage.setOnClickListener(this);
        exitButton.setOnClickListener(this);
        optionButton.setOnClickListener(this);
        if (AppPreferences.getUserType() == 4)
            optionButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        // Exit and close both lead to finishAffinity, the option button to openProfile(false); other ids
        // do nothing.
        if (view.getId() != R.id.choice_exit && view.getId() != R.id.choice_close) {
            if (view.getId() == R.id.choice_option) {
                openProfile(false);
            }
        } else {
            finishAffinity();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Replaces the default back transition with two fixed animation resources; it must follow
        // the back navigation to take effect.
        overridePendingTransition(2130772009, 2130772013);
    }
}
