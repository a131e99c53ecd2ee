/*
 * Typed handle on the auth service binder, tagged with the client's descriptor.
 */
package app.location;

import android.os.IBinder;
import android.os.IInterface;

public final class AuthServiceProxy extends BaseServiceProxy implements IInterface {
   AuthServiceProxy(IBinder binder) {
      super(binder, "com.google.android.gms.auth.api.internal.IAuthService");
   }
}
