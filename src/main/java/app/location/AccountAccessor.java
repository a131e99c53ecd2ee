/*
 * Defines a binder interface for fetching an Account from another process, with a Stub that serves
 * it on the receiving side. The Stub answers transaction code 2 by calling getAccount. asInterface
 * turns a raw binder into a local object or a proxy. getAccountSafely makes the remote call with
 * the caller's identity cleared and turns failure into null.
 */
package app.location;

import android.accounts.Account;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface AccountAccessor extends IInterface {
    Account getAccount() throws RemoteException;

    public final class Stub extends BinderStubBase implements AccountAccessor {
        public Stub() {
            super("com.google.android.gms.common.internal.IAccountAccessor");
        }

        @Override
        public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
            // Only transaction code 2 is handled here; any other code returns false to report it
            // as not handled.
            if (code == 2) {
                Account account = getAccount();
                // The no-exception marker is written before the account, so the reader sees the
                // status first.
                reply.writeNoException();
                ParcelUtils3.writeParcelable(reply, account);
            } else {
                return false;
            }
            return true;
        }

        public static AccountAccessor asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
            // A binder that lives in this process already holds the implementation, so it is
            // returned without wrapping it in a proxy.
            if (queryLocalInterface instanceof AccountAccessor) {
                return (AccountAccessor) queryLocalInterface;
            }
            return new AccountAccessorProxy(binder);
        }

        public static Account getAccountSafely(AccountAccessor accountAccessor) {
            Account account = null;
            if (accountAccessor != null) {
                // The call runs under this process's identity rather than the incoming caller's;
                // the finally block restores the identity on every path, including the null return
                // on RemoteException.
                long clearCallingIdentity = Binder.clearCallingIdentity();
                try {
                    account = accountAccessor.getAccount();
                } catch (RemoteException unused) {
                    return null;
                } finally {
                    Binder.restoreCallingIdentity(clearCallingIdentity);
                }
            }
            return account;
        }

        @Override
        public final Account getAccount() {
            throw null;
        }

        @Override // java.lang.Object
        public final boolean equals(Object obj) {
            throw null;
        }
    }
}
