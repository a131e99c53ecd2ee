/*
 * A runnable that turns on nested scrolling for the view it holds each time it runs.
 */
package app.location;

import android.view.View;

final class ViewNestedScrollEnabler implements Runnable {
    final View view;

    ViewNestedScrollEnabler(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.setNestedScrollingEnabled(true);
    }
}
