package app.location;

import android.content.Context;

public final class AppContextHolder {
   final Context appContext;

   public AppContextHolder(Context context) {
      NullGuard.checkNotNull(context);
      // Keeps the application context, so the holder does not hold a shorter-lived context alive.
      Context applicationContext = context.getApplicationContext();
      NullGuard.checkNotNull(applicationContext);
      this.appContext = applicationContext;
   }
}
