/*
 * Checks that DialActivity.openTerms hands terms to TermsActivity intact. The dial screen starts
 * with a body extra, and openTerms records an intent. A TermsActivity built from that intent must
 * load the same HTML into its WebView, with its % and # untouched, and show terms_title as its
 * title.
 */
package com.renlaro.driver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import app.location.DialActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TermsActivityTest {

    @Test
    public void openTermsShowsTheGivenTermsUnderTheTermsTitle() {
        DialActivity screen = Robolectric.buildActivity(DialActivity.class,
                new Intent().putExtra("body", "612345678")).setup().get();
        screen.openTerms("<p>Cash-out terms: a 2% fee, see #fees</p>", true);
        // Robolectric only records the start, so the next screen is built from this intent by
        // hand.
        Intent cashout = shadowOf(screen).getNextStartedActivity();

        TermsActivity terms = Robolectric.buildActivity(TermsActivity.class, cashout).setup().get();
        assertEquals("<p>Cash-out terms: a 2% fee, see #fees</p>", shadowOf((WebView) terms.findViewById(2131363278)).getLastLoadDataWithBaseURL().data);
        assertEquals(terms.getString(R.string.terms_title), terms.titleText.getText().toString());
    }
}
