/*
 * Loader callbacks for the sign-in activity: they create a SignInLoader over every registered
 * ApiConnector, and when it finishes they set the activity result from SignInActivity's stored
 * code and data, then finish the activity.
 */
package app.location;

import android.os.Bundle;

final class SignInLoaderCallbacks implements LoaderManagerCompat.Callbacks<Void> {

    final SignInActivity activity;

    SignInLoaderCallbacks(SignInActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoaderReset(DataLoader<Void> loader) {
    }

    @Override
    public final DataLoader<Void> onCreateLoader(int id, Bundle bundle) {
        SignInActivity activity = this.activity;
        return new SignInLoader(activity, ApiConnector.getAllConnectors());
    }

    @Override
    public final void onLoadFinished(DataLoader<Void> loader, Void data) {
        SignInActivity activity = this.activity;
        // The result is set before finish, so the calling component receives this code and data.
        activity.setResult(SignInActivity.getResultCode(activity), SignInActivity.getResultData(this.activity));
        this.activity.finish();
    }
}
