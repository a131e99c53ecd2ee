/*
 * Limits refreshes to one per hour of clock time: a zero timestamp, which is the value after
 * construction or reset, always allows a refresh, and markRefreshed starts a new hour.
 */
package app.location;

import com.google.common.base.Preconditions;

final class RefreshGate {
   private final Clock clock;
   private long lastRefreshMillis;

   public RefreshGate(Clock clock) {
      Preconditions.checkNotNull(clock);
      this.clock = clock;
   }

   public final void reset() {
      this.lastRefreshMillis = 0L;
   }

   public final void markRefreshed() {
      this.lastRefreshMillis = this.clock.init();
   }

   public final boolean shouldRefresh(long time) {
      if (this.lastRefreshMillis == 0L) {
         return true;
      } else {
         return (this.clock.init() - this.lastRefreshMillis) >= 3600000L;
      }
   }
}
