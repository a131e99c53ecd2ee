/*
 * Holds an Android account, an integer scope id and a Google sign-in account, and writes them to a
 * Parcel as a versioned object with tagged fields. AccountInfoCreator reads the same tags back.
 * The public constructor always stamps version 2, while the package constructor takes whatever
 * version was read from a parcel.
 */
package app.location;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/**
 * 账户信息类.
 */
public final class AccountInfo extends ParcelableBase {
    /**
     * Written as field 1 and restored unchanged by the creator, so an object rebuilt from a parcel
     * keeps the sender's version.
     */
    final int version;
    private final Account account;
    private final int scopeId;
    private final GoogleSignInAccount signInAccount;

    public static final Parcelable.Creator<AccountInfo> CREATOR = new AccountInfoCreator();

    
    AccountInfo(int version, Account account, int scopeId, GoogleSignInAccount signInAccount) {
        this.version = version;
        this.account = account;
        this.scopeId = scopeId;
        this.signInAccount = signInAccount;
    }

    public AccountInfo(Account account, int scopeId, GoogleSignInAccount signInAccount) {
        this(2, account, scopeId, signInAccount);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Field ids 1 to 4 must match the ids AccountInfoCreator checks. The header returned here
        // is closed by finishObjectHeader once every field is written.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, version);
        SafeParcelWriter.writeParcelable(parcel, 2, account, flags, false);
        SafeParcelWriter.writeInt(parcel, 3, scopeId);
        SafeParcelWriter.writeParcelable(parcel, 4, signInAccount, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

}
