/*
 * Binder proxy for the sign-in service interface. Revoke and sign-out each write the callback
 * binder followed by the options and send the request as a transaction, 102 or 103. Each reply
 * arrives later through the ISignInCallbacks object that was passed in.
 */
package app.location;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class SignInServiceProxy extends ServiceProxy implements IInterface {
    SignInServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.auth.api.signin.internal.ISignInService");
    }

    public final void revoke(ISignInCallbacks callbacks, GoogleSignInOptions googleSignInOptions) throws RemoteException {
        Parcel data = obtainData();
        // The service reads arguments in the order they were written, so the callback must come
        // before the options.
        ParcelUtils2.writeInterface(data, callbacks);
        ParcelUtils2.writeParcelable(data, googleSignInOptions);
        sendTransaction(102, data);
    }

    public final void signOut(ISignInCallbacks callbacks, GoogleSignInOptions googleSignInOptions) throws RemoteException {
        Parcel data = obtainData();
        ParcelUtils2.writeInterface(data, callbacks);
        ParcelUtils2.writeParcelable(data, googleSignInOptions);
        sendTransaction(103, data);
    }
}
