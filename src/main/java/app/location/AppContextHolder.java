/*
 * Holds the application-level Context derived from the Context passed in, rejecting a null input
 * or a null application context.
 */
package app.location;

import android.content.Context;

import com.google.common.base.Preconditions;

public final class AppContextHolder {
   final Context appContext;

   public AppContextHolder(Context context) {
      Preconditions.checkNotNull(context);
      Context applicationContext = context.getApplicationContext();
      Preconditions.checkNotNull(applicationContext);
      this.appContext = applicationContext;
   }
}
