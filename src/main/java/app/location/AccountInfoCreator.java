/*
 * Rebuilds AccountInfo objects from a parcel by reading tagged fields until the object's end
 * position. Field order does not matter, and ids this creator does not recognize are skipped.
 */
package app.location;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/**
 * 账户信息创建器.
 */
public final class AccountInfoCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new AccountInfo[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned position marks the end of this object, and the loop below stops there.
        int start = SafeParcelReader.readHeader(parcel);
        // Defaults apply to any field missing from the parcel: version 0, null accounts and scope
        // 0.
        int i = 0;
        Account account = null;
        GoogleSignInAccount googleSignInAccount = null;
        int scopeId = 0;
        while (parcel.dataPosition() < start) {
            int f = SafeParcelReader.readFieldHeader(parcel);
            int i1 = SafeParcelReader.getFieldId(f);
            if (i1 == 1) {
                i = SafeParcelReader.readInt(parcel, f);
                continue;
            }
            if (i1 == 2) {
                account = SafeParcelReader.readParcelable(parcel, f, Account.CREATOR);
                continue;
            }
            if (i1 == 3) {
                scopeId = SafeParcelReader.readInt(parcel, f);
                continue;
            }
            if (i1 == 4) {
                googleSignInAccount = SafeParcelReader.readParcelable(parcel, f, GoogleSignInAccount.CREATOR);
                continue;
            }
            // Skipping keeps the reader aligned on the next field header when a sender writes ids
            // this creator does not handle.
            SafeParcelReader.skipUnknownField(parcel, f);
        }
        SafeParcelReader.validateObjectHeader(parcel, start);
        return new AccountInfo(i, account, scopeId, googleSignInAccount);
    }
}
