package app.location;

import android.app.PendingIntent;

/**
 * An intent result as IntentResultDataCreator reads it from a parcel: two codes, the PendingIntent and a text.
 */
public final class IntentResultData {
    final int firstValue;
    final int secondValue;
    final PendingIntent pendingIntent;
    final String text;

    /**
     * Package-private, so only this package builds one. Fields are stored as given, and nothing
     * here checks the PendingIntent or the text for null.
     */
    IntentResultData(int firstValue, int secondValue, PendingIntent pendingIntent, String text) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.pendingIntent = pendingIntent;
        this.text = text;
    }
}
