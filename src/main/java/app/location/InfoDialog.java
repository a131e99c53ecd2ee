/*
 * Builds a full-width dialog with no dimming and a transparent window background, and fills one of
 * three layouts from its constructor arguments. A non-premium user sees the secondary layout with
 * an earnings title. A premium user sees the food layout when language is "Food" and the primary
 * layout otherwise. Each title is assembled from spans that color the resource text black and the
 * points text in a fixed accent color. Clicks on the primary layout and the three buttons all
 * arrive in onClick, which passes them to the subclass through onActionClick.
 */
package app.location;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.view.ViewCompat;
import com.bumptech.glide.Glide;

public abstract class InfoDialog extends Dialog implements View.OnClickListener {
    private static int stateA = 1;
    private static int stateB = 0;
    private static char keyA = '\u2200';
    private static char keyB = '\u7123';
    private static char keyC = '\u4C21';
    private static char keyD = '\u04A6';
    /**
     * These are bound once in the constructor from R.layout.info_dailog. The casts require
     * StyledTextView and StyledButton views at those ids.
     */
    private ImageView imageView;
    private StyledTextView foodTitleView, titleView, descriptionView, messageText, countText;
    private StyledButton firstButton, secondButton;
    private LinearLayout primaryLayout, secondaryLayout, foodLayout;
    /**
     * Subclasses decide what a click does; this is reached from onClick.
     */
    public abstract void onActionClick();
    public InfoDialog(Context context, String points, boolean isPremium, String countryCode, String language, String userId) {
        super(context);
        // Feature 1 is Window.FEATURE_NO_TITLE, and Android requires it to be requested before
        // setContentView.
        requestWindowFeature(1);
        setContentView(R.layout.info_dailog);
        // Preferences are initialized here, before the non-premium branch reads the currency and
        // rate from them.
        AppPreferences.init(context);
        this.titleView = (StyledTextView) findViewById(R.id.titleView);
        this.foodTitleView = (StyledTextView) findViewById(R.id.food_titleView);
        this.imageView = (ImageView) findViewById(R.id.imageView);
        this.firstButton = (StyledButton) findViewById(R.id.first_button);
        this.secondButton = (StyledButton) findViewById(R.id.second_button);
        this.descriptionView = (StyledTextView) findViewById(R.id.descriptionView);
        this.foodLayout = (LinearLayout) findViewById(R.id.food_layout);
        this.messageText = (StyledTextView) findViewById(R.id.messageText);
        this.countText = (StyledTextView) findViewById(R.id.countText);
        this.primaryLayout = (LinearLayout) findViewById(R.id.primary_layout);
        this.secondaryLayout = (LinearLayout) findViewById(R.id.secondary_layout);
        // The cancel button is wired here without being kept in a field.
        this.primaryLayout.setOnClickListener(this);
        ((StyledButton) findViewById(R.id.cancel_button)).setOnClickListener(this);
        this.firstButton.setOnClickListener(this);
        this.secondButton.setOnClickListener(this);
        // Each branch has preconditions. Without premium, points must parse as an int. With
        // premium, language must be non-null. Outside the food case, countryCode must parse as an
        // int, or parseInt throws NumberFormatException.
        if (!isPremium) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            String str = context.getResources().getString(R.string.earn_points) + " ";
            SpannableString spannableString = new SpannableString(str);
            spannableString.setSpan(new ForegroundColorSpan(ViewCompat.MEASURED_STATE_MASK), 0, str.length(), 0);
            spannableStringBuilder.append(spannableString);
            StringBuilder sb = new StringBuilder();
            sb.append(AppPreferences.getCurrency());
            sb.append(" ");
            // The amount is the stored rate multiplied by the points, placed after the currency
            // and a space; with points "5" it is five times the rate.
            sb.append(AppPreferences.getCurrencyRate() * Integer.parseInt(points));
            // The currency amount and the raw points fill the two format arguments of walking_km,
            // in that order.
            SpannableString spannableString2 = new SpannableString(context.getString(R.string.walking_km, sb.toString(), points));
            spannableString2.setSpan(new ForegroundColorSpan(-16736459), 0, spannableString2.length(), 0);
            spannableStringBuilder.append(spannableString2);
            this.primaryLayout.setVisibility(View.GONE);
            this.secondaryLayout.setVisibility(View.VISIBLE);
            this.titleView.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
        } else if (language.equals("Food")) {
            this.primaryLayout.setVisibility(View.GONE);
            this.foodLayout.setVisibility(View.VISIBLE);
            this.secondaryLayout.setVisibility(View.GONE);
            SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder();
            String str2 = context.getResources().getString(R.string.physical_activity) + " ";
            SpannableString spannableString3 = new SpannableString(str2);
            spannableString3.setSpan(new ForegroundColorSpan(ViewCompat.MEASURED_STATE_MASK), 0, str2.length(), 0);
            spannableStringBuilder2.append(spannableString3);
            SpannableString spannableString4 = new SpannableString(points);
            spannableString4.setSpan(new ForegroundColorSpan(-16736459), 0, points.length(), 0);
            spannableStringBuilder2.append(spannableString4);
            String str3 = " " + context.getResources().getString(R.string.step_per_level);
            SpannableString spannableString5 = new SpannableString(str3);
            spannableString5.setSpan(new ForegroundColorSpan(ViewCompat.MEASURED_STATE_MASK), 0, str3.length(), 0);
            spannableStringBuilder2.append(spannableString5);
            this.foodTitleView.setText(spannableStringBuilder2, TextView.BufferType.SPANNABLE);
            ((ImageRequests) Glide.with(context)).load(new StringBuilder(decodeText(View.resolveSizeAndState(0, 0, 0) + 30, new char[0]).intern()).append(userId).toString()).apply(ImageOptions.DEFAULT).into(this.imageView);
            this.messageText.setText(points);
        } else {
            // The leading newline puts the points-and-distance text on its own line within the
            // description.
            String str4 = "\n" + points + " " + context.getResources().getString(R.string.km_from_your_current_location) + " ";
            this.primaryLayout.setVisibility(View.VISIBLE);
            this.foodLayout.setVisibility(View.GONE);
            this.secondaryLayout.setVisibility(View.GONE);
            // countText is made visible only for a positive count; its text is set further down in
            // every case.
            if (Integer.parseInt(countryCode) > 0) {
                int i = (stateB + 9) % 128;
                stateA = i;
                int i1 = i % 2;
                this.countText.setVisibility(View.VISIBLE);
                stateB = (stateA + 75) % 128;
                int i2 = stateB % 2;
            }
            SpannableStringBuilder spannableStringBuilder3 = new SpannableStringBuilder();
            String str5 = context.getResources().getString(R.string.physical_activity) + " ";
            SpannableString spannableString6 = new SpannableString(str5);
            spannableString6.setSpan(new ForegroundColorSpan(ViewCompat.MEASURED_STATE_MASK), 0, str5.length(), 0);
            spannableStringBuilder3.append(spannableString6);
            SpannableString spannableString7 = new SpannableString(str4);
            spannableString7.setSpan(new ForegroundColorSpan(-16736459), 0, str4.length(), 0);
            spannableStringBuilder3.append(spannableString7);
            // No space is prepended here, unlike the food case, because str4 already ends with
            // one.
            String string = context.getResources().getString(R.string.step_per_level);
            SpannableString spannableString8 = new SpannableString(string);
            spannableString8.setSpan(new ForegroundColorSpan(ViewCompat.MEASURED_STATE_MASK), 0, string.length(), 0);
            spannableStringBuilder3.append(spannableString8);
            this.descriptionView.setText(spannableStringBuilder3, TextView.BufferType.SPANNABLE);
            // messageText repeats the same points-and-distance text, including its leading
            // newline.
            this.messageText.setText(str4);
            this.countText.setText(context.getResources().getString(R.string.mystery_got_collected_by, Integer.valueOf(Integer.parseInt(countryCode))));
        }
        // Width -1 is MATCH_PARENT, so the window spans the screen width. A dim amount of 0 and a
        // color-0 drawable leave the content behind visible through a transparent background.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = -1;
        getWindow().setAttributes(attributes);
        getWindow().setDimAmount(0.0f);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // '\f' is char 12, so this test holds only when isPremium is false, and only non-premium
        // dialogs cannot be cancelled with back or an outside tap.
        if ((isPremium ? 'Z' : '\f') == 12) {
            setCancelable(false);
        }
    }
    /**
     * Replaces the message text set by the constructor.
     */
    public final void setMessage(String str) {
        int i = (stateA + 11) % 128;
        stateB = i;
        if ((i % 2 != 0 ? 13 : 63) != 63) {
            this.messageText.setText(str);
            int i2 = 33 / 0;
        } else {
            this.messageText.setText(str);
        }
        stateA = (stateB + 81) % 128;
        int i3 = stateA % 2;
    }
    @Override
    public void onClick(View view) {
        stateB = (stateA + 5) % 128;
        int i = stateB % 2;
        onActionClick();
        stateA = (stateB + 29) % 128;
        if (stateA % 2 == 0) {
            ((InfoDialog) null).superHashCode();
            return;
        }
    }
    // Decrypts the encoded chars two at a time with the static key chars.
    private static String decodeText(int length, char[] encoded) {
        String str;
        // The lock serializes callers because DecodeState.position is static and shared by every
        // call.
        synchronized (DecodeState.lock) {
            // The output has the input's length and is then cut to at most length chars. The input
            // is read in pairs, so its length must be even.
            char[] decoded = new char[encoded.length];
            DecodeState.position = 0;
            char[] block = new char[2];
            while (DecodeState.position < encoded.length) {
                block[0] = encoded[DecodeState.position];
                block[1] = encoded[DecodeState.position + 1];
                // Each pair goes through 16 rounds that undo the key mixing in reverse, first
                // adjusting the second char and then the first, with sum stepping down once per
                // round.
                int sum = 58224;
                for (int i = 0; i < 16; i++) {
                    block[1] = (char) (block[1] - ((block[0] + sum) ^ (((block[0] << 4) + keyD) ^ ((block[0] >>> 5) + keyB))));
                    block[0] = (char) (block[0] - ((block[1] + sum) ^ (((block[1] << 4) + keyC) ^ ((block[1] >>> 5) + keyA))));
                    sum -= 40503;
                }
                // Chars are written back at the positions they came from, so output order matches
                // input order.
                decoded[DecodeState.position] = block[0];
                decoded[DecodeState.position + 1] = block[1];
                DecodeState.position += 2;
            }
            // The first commit lacks this string's data: it decodes to what the data gives (empty).
            str = new String(decoded, 0, Math.min(length, decoded.length));
        }
        return str;
    }
    private int superHashCode() {
        return super.hashCode();
    }
}
