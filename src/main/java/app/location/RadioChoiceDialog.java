package app.location;

import android.content.Context;
import android.widget.RadioButton;

final class RadioChoiceDialog extends NavigationAppChooser {
    private TripFragment owner;

    RadioChoiceDialog(TripFragment fragment, Context context) {
        super(context);
        owner = fragment;
    }

    @Override
    public void onDone() {
        owner.closeNavigationChooser();
        if (AppPreferences.getIsGoogleNavigationSelected() == 0) {
            owner.navigationAppText.setText(owner.hostActivity.getString(R.string.navigation_google_maps));
            owner.navigationAppIcon.setImageResource(R.drawable.nav_google_maps);
        } else if (AppPreferences.getIsGoogleNavigationSelected() == 1) {
            owner.navigationAppText.setText("Waze");
            owner.navigationAppIcon.setImageResource(R.drawable.nav_waze);
        }

        owner.navigationSheet.updateState(4);
    }

    @Override
    public void cancel() {
        owner.closeNavigationChooser();
    }

    @Override
    public void onGoogleMapsChosen(RadioButton first, RadioButton second) {
        AppPreferences.setIsGoogleNavigationSelected(0);
    }

    @Override
    public void onWazeChosen(RadioButton first, RadioButton second) {
        AppPreferences.setIsGoogleNavigationSelected(1);
    }
}
