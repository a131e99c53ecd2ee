/*
 * Wraps a Context to answer questions about packages and callers: whether a uid owns a package,
 * package and application info, labels, permission checks, and whether the caller is an Instant
 * App. Package manager lookups that fail pass their exception through rethrow unchanged. The uid
 * ownership check turns a SecurityException into false.
 */
package app.location;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Binder;
import android.os.Build;

import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

public final class PackageHelper {
   public Context context;

   public final boolean checkPackage(int uid, String packageName) {
      AppOpsManager appOpsManager;
      try {
         // A missing app ops service raises a NullPointerException, which is not caught here. Only
         // a SecurityException from checkPackage, raised when the uid does not own packageName,
         // gives false.
         Object obj = this.context.getSystemService("appops");
         if (obj == null) {
            throw new NullPointerException("context.getSystemService(Context.APP_OPS_SERVICE) is null");
         }
         appOpsManager = (AppOpsManager)obj;
         appOpsManager.checkPackage(uid, packageName);
      } catch (SecurityException e) {
         return false;
      }
      return true;
   }

   @ResultIgnorabilityUnspecified
   public final PackageInfo getPackageInfo(String packageName, int flags) {
      try {
         return this.context.getPackageManager().getPackageInfo(packageName, flags);
      } catch (Throwable throwable) {
         // rethrow lets a checked exception such as NameNotFoundException escape without a throws
         // clause, so callers see the original exception type.
         throw rethrow(throwable);
      }
   }

   public final boolean isInstantApp() {
      // When the caller is this process, the cached InstantAppDetector answer is used. For another
      // caller on Android O and later, the package name for its uid is looked up. An unknown uid
      // or an older platform gives false.
      if (Binder.getCallingUid() == android.os.Process.myUid()) {
         return InstantAppDetector.isInstantApp(this.context);
      } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
         String packageName = this.context.getPackageManager()
                                       .getNameForUid(Binder.getCallingUid());
         if (packageName != null) {
            return this.context.getPackageManager().isInstantApp(packageName);
         }
      }
      return false;
   }

   public final int checkCallingOrSelfPermission(String permission) {
      return this.context.checkCallingOrSelfPermission(permission);
   }

   @ResultIgnorabilityUnspecified
   public final ApplicationInfo getApplicationInfo(String packageName, int flags) {
      try {
         return this.context.getPackageManager().getApplicationInfo(packageName, flags);
      } catch (Throwable throwable) {
         throw rethrow(throwable);
      }
   }

   @ResultIgnorabilityUnspecified
   public final int checkPermission(String permName, String pkgName) {
      return this.context.getPackageManager().checkPermission(permName, pkgName);
   }

   public final CharSequence getAppLabel(String packageName) {
      try {
         Context context = this.context;
         // Looks up the application info with flags 0 and asks the package manager for its label.
         // A missing package surfaces through rethrow.
         return context.getPackageManager()
                .getApplicationLabel(context.getPackageManager().getApplicationInfo(packageName, 0));
      } catch (Throwable throwable) {
         throw rethrow(throwable);
      }
   }

   public PackageHelper(Context context) {
      this.context = context;
   }

   // Rethrows any throwable, checked or not, without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
      // The unchecked cast to T lets the original throwable be thrown as it is. The declared
      // RuntimeException return type exists only so callers can write throw rethrow(...).
      throw (T) throwable;
   }
}
