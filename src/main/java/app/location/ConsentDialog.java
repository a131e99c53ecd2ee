/*
 * Abstract full-width dialog that the user cannot cancel. It inflates a consent layout, finds its
 * title, texts, checkbox and three buttons, and routes every click to one of four abstract
 * callbacks that a subclass implements. The constructor makes the dialog the click listener for
 * all four views, and onClick picks the callback by view id. When showLink is true, the text
 * layout is hidden, the link layout is shown, and the heading, body and footer strings are filled
 * in.
 */
package app.location;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;

public abstract class ConsentDialog extends Dialog implements View.OnClickListener {
    private TitleView titleView;
    private LabelView footerText;
    private LabelView bodyText;
    private LabelView headingText;
    private LinearLayout linkLayout;
    private LinearLayout textLayout;
    private CheckBox checkBox;
    private ActionButton acceptButton;
    private ActionButton declineButton;
    private ActionButton linkButton;

    public ConsentDialog(Context context, boolean showLink, String heading, String body, String footer) {
        super(context);
        // Feature 1 is Window.FEATURE_NO_TITLE. It must be requested before setContentView, or the
        // platform throws.
        requestWindowFeature(1);
        setContentView(R.layout.platform_consent_dialog_material);
        findViewById(R.id.consent_dialog_background);
        titleView = findViewById(R.id.consent_title);
        findViewById(R.id.consent_dialog_top_image);
        footerText = findViewById(R.id.consent_footer);
        bodyText = findViewById(R.id.consent_body);
        headingText = findViewById(R.id.consent_head);
        linkLayout = findViewById(R.id.consent_link_layout);
        textLayout = findViewById(R.id.consent_text_layout);
        checkBox = findViewById(R.id.consent_checkbox);
        checkBox.setOnClickListener(this);
        acceptButton = findViewById(R.id.consent_accept_button);
        declineButton = findViewById(R.id.consent_decline_button);
        linkButton = findViewById(R.id.consent_link_button);
        declineButton.setOnClickListener(this);
        linkButton.setOnClickListener(this);
        acceptButton.setOnClickListener(this);
        // With showLink false the three strings are ignored and the layout keeps its default
        // visibility.
        if (showLink) {
            textLayout.setVisibility(View.GONE);
            linkLayout.setVisibility(View.VISIBLE);
            bodyText.setText(body);
            headingText.setText(heading);
            footerText.setText(footer);
        }
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // -1 is MATCH_PARENT, so the dialog spans the full width of the window.
        attributes.width = -1;
        getWindow().setAttributes(attributes);
        // A transparent background (color 0) removes the default dialog frame, so only the
        // layout's own background shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Back presses and outside touches do not close the dialog, so a subclass has to dismiss
        // it from a callback.
        setCancelable(false);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.consent_accept_button) {
            onAccept();
        } else if (view.getId() == R.id.consent_decline_button) {
            onDecline();
        } else if (view.getId() == R.id.consent_link_button) {
            // The link callback receives the title view, not the button that was clicked.
            onLink(titleView);
        } else if (view.getId() == R.id.consent_checkbox) {
            onCheckBoxClicked(checkBox);
        }
    }

    public abstract void onDecline();

    public abstract void onLink(TitleView view);

    public abstract void onCheckBoxClicked(CheckBox checkBox);

    public abstract void onAccept();
}
