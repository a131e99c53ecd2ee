/*
 * Keeps one process-wide PackageHelper. It is created lazily under the holder's lock on the first
 * forContext call, and that same instance is returned on every later call.
 */
package app.location;

import android.content.Context;

public final class PackageHelperHolder {
   public static final PackageHelperHolder INSTANCE;
   private PackageHelper packageHelper;

   public static PackageHelper forContext(Context context) {
      return INSTANCE.getPackageHelper(context);
   }

   public final PackageHelper getPackageHelper(Context context) {
      synchronized (this) {
         // Only the first caller's context is used, and later contexts are ignored. Its
         // application context is preferred, with a fallback to the given context when
         // getApplicationContext returns null.
         if (this.packageHelper == null) {
            Context applicationContext = context.getApplicationContext();
            if (applicationContext != null) {
               context = applicationContext;
            }
            PackageHelper helper = new PackageHelper(context);
            this.packageHelper = helper;
         }
         return this.packageHelper;
      }
   }

   public PackageHelperHolder() {
      this.packageHelper = null;
   }

   static {
      PackageHelperHolder holder = new PackageHelperHolder();
      INSTANCE = holder;
   }
}
