/*
 * An async signal that completes when reset sets its internal result to null. Each callback added
 * runs on the default executor once that result is set.
 */
package app.location;

public final class CallTimeoutTracker extends AsyncSignal {
   private final SettableResult holder = new SettableResult();

   @Override
   public final AsyncSignal addCallback(SignalCallback callback) {
      CallbackTask task = new CallbackTask(this, callback);
      this.holder.addListener(Utils.DEFAULT_EXECUTOR, task);
      // Returns itself so that calls can be chained.
      return this;
   }

   @Override
   public final boolean isDone() {
      return this.holder.isDone();
   }

   public final void reset() {
      this.holder.set((Object) null);
   }

   CallTimeoutTracker() {
   }
}
