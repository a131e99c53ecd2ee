/*
 * Receives a Status callback and passes it, with the stored pending result, to
 * ResultDelivery.deliver.
 */
package app.location;

final class StatusResultHandler extends SmsRetrieverResultStub {
   final PendingResult result;

   StatusResultHandler(ConsentTask task, PendingResult result) {
      this.result = result;
   }

   public final void onResult(com.google.android.gms.common.api.Status status) {
      ResultDelivery.deliver(status, this.result);
   }
}
