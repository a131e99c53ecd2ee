/*
 * Two-argument callback that gets the holder's client and runs a StatusResultHandler for the
 * pending result through it; the arguments must be an ApiHolder and a PendingResult.
 */
package app.location;

public final class StatusForwarder implements PairCallback {
   public final ConsentTask consentTask;

   public StatusForwarder(ConsentTask consentTask) {
      this.consentTask = consentTask;
   }

   public final void accept(Object holder, Object result) {
      ConsentTask task = this.consentTask;
      ((ClientApi)((ApiHolder)holder).getClient()).execute(new StatusResultHandler(task, (PendingResult)result));
   }
}
