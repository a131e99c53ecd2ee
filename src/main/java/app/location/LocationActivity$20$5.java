/*
 * Posted by LocationActivity$20 after a lookup returns no location, it calls the activity's
 * location retry.
 */
package app.location;

final class LocationActivity$20$5 implements Runnable {

    private LocationActivity$20 outer;

    LocationActivity$20$5(LocationActivity$20 outerListener) {
        this.outer = outerListener;
    }

    @Override
    public final void run() {
        LocationActivity.onLocationRetry(this.outer.this$0);
    }
}
