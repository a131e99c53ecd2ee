/*
 * Shows the phone number passed in the launching intent's "body" extra, and opens the system
 * dialer with it when the user taps the text. onCreate copies the number into phoneNumber, and the
 * click listener reads that field at tap time. ACTION_DIAL only fills in the dialer, so no call is
 * placed without the user.
 */
package app.location;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class DialActivity extends BaseActivity {

    private TextView dialText;
    private String body;
    String phoneNumber;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dial);
        dialText = (TextView)findViewById(R.id.number);
        getIntent().getStringExtra("body");
        // The intent must carry a "body" string. Without it body is null and the next line throws
        // NullPointerException.
        body = getIntent().getStringExtra("body");
        phoneNumber = body.replaceAll("","");
        dialText.setText(body);
        final DialActivity activity = this;
        dialText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Only 9-digit numbers starting with 6 or 9 are dialled
                if (activity.phoneNumber.startsWith("6")
                        || activity.phoneNumber.startsWith("9")) {
                if (activity.phoneNumber.length() == 9) {
                    Intent phoneIntent = new Intent(Intent.ACTION_DIAL);
                        phoneIntent.setData(Uri.parse(""+activity.phoneNumber));
                        activity.startActivity(phoneIntent);
                    }
                }
            }
        });
    }
}
