/*
 * Runnable that applies a stored consent value to an AnalyticsService when it runs, passing true
 * as the third argument.
 */
package app.location;

final class ConsentUpdateTask implements Runnable {
    private final AnalyticsService params;
    private final Boolean value;

    ConsentUpdateTask(AnalyticsService params, Boolean bool) {
        this.value = bool;
        this.params = params;
    }

    @Override
    public final void run() {
        AnalyticsService.updateConsent(this.params, this.value, true);
    }
}
