/*
 * Handles the period picker's outcome for the owning fragment; whether a period is chosen or the
 * picker is cancelled, the picker is dismissed last.
 */
package app.location;

import android.content.Context;

final class PeriodPickerCallback extends PeriodPicker {
    private MonospaceFragment fragment;

    PeriodPickerCallback(MonospaceFragment fragment, Context context,int year) {
        super(context, year);
        this.fragment = fragment;
    }

    @Override
    public final void onPeriodSelected(DateHistory history) {
        // The button label uses only the first date in the chosen history, formatted with the
        // activity's display format.
        fragment.periodButton.setText(fragment.activity.dateFormats.displayFormat.format(history.dates.get(0)));
       fragment.showPeriod(history);
        fragment.dismissPeriodPicker();

    }

    @Override
    public final void onCancelled() {
        fragment.dismissPeriodPicker();
    }
}
