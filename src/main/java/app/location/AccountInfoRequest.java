/*
 * Carries a version code and an account through a Parcel, writing them as fields 1 and 2 inside
 * one object header so they travel as a single parcelable record.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;

public final class AccountInfoRequest extends ParcelableBase {
   public static final Parcelable.Creator<AccountInfoRequest> CREATOR = new AccountInfoRequestCreator();
   final int versionCode;
   final AccountInfo account;

   AccountInfoRequest(int versionCode, AccountInfo account) {
      this.versionCode = versionCode;
      this.account = account;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // The returned header value must be handed to finishObjectHeader after the last field is
      // written.
      int header = ParcelWriter.beginObjectHeader(parcel);
      ParcelWriter.writeInt(parcel, 1, this.versionCode);
      ParcelWriter.writeParcelable(parcel, 2, this.account, flags, false);
      ParcelWriter.finishObjectHeader(parcel, header);
   }
}
