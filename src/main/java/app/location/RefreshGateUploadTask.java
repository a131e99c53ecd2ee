/*
 * Delayed task that prepares the upload helper, logs that the upload is starting, and then starts
 * the helper's uploader, in that order.
 */
package app.location;

final class RefreshGateUploadTask extends DelayedTask {
   private final UploadHelper helper;

   RefreshGateUploadTask(UploadHelper helper, Scheduler scheduler) {
      super(scheduler);
      this.helper = helper;
   }

   @Override
   public final void run() {
      this.helper.prepare();
      this.helper.logger().getLogger().log("Starting upload from DelayedRunnable");
      this.helper.uploader.startUpload();
   }
}
