package app.location;

import android.accounts.Account;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Remote side of an AccountAccessor: getAccount is transaction 2, answered as AccountAccessor.Stub writes it.
 */
final class AccountAccessorProxy extends ServiceClientProxy implements AccountAccessor {
    AccountAccessorProxy(IBinder remote) {
        // The descriptor names the remote interface, so both sides must use this exact string.
        super(remote, "com.google.android.gms.common.internal.IAccountAccessor");
    }

    @Override
    public final Account getAccount() throws RemoteException {
        // Sends transaction 2 with an empty request parcel and reads a single Account from the
        // reply.
        Parcel reply = transactForResult(2, createParcel());
        Account account = ParcelHelper.readParcelable(reply, Account.CREATOR);
        // The reply is recycled only after the Account has been read from it.
        reply.recycle();
        return account;
    }
}
