/*
 * Parcelable request naming a service to obtain, with version numbers, package, account or account
 * binder, scopes, extras, feature records and flags. The constructor normalizes its input, so
 * arrays and extras are never null afterwards. For versions below 2, the account is resolved at
 * construction through the binder. Writing is delegated to GetServiceRequestCreator.writeRequest,
 * which CREATOR pairs with for reading.
 */
package app.location;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class GetServiceRequest extends ParcelableBase {
    public static final Parcelable.Creator<GetServiceRequest> CREATOR = new GetServiceRequestCreator();
    /**
     * Shared zero-length arrays that stand in for null scopes and records; having no elements,
     * they cannot carry changes from one request into another.
     */
    static final com.google.android.gms.common.api.Scope[] EMPTY_SCOPES = new com.google.android.gms.common.api.Scope[0];
    static final RecordEntry[] EMPTY_RECORDS = new RecordEntry[0];
    Account account;
    Bundle extras;
    boolean allowOffline;
    private final String callingPackage;
    RecordEntry[] featureRecords;
    final int extraFlags;
    final int extraVersion;
    final int requestFlags;
    final boolean restricted;
    final int versionCode;
    com.google.android.gms.common.api.Scope[] scopes;
    String packageName;
    RecordEntry[] otherFeatureRecords;
    IBinder serviceBinder;

    GetServiceRequest(int versionCode, int extraVersion, int extraFlags, String packageName, IBinder iBinder, com.google.android.gms.common.api.Scope[] scopes, Bundle bundle, Account account, RecordEntry[] featureRecords, RecordEntry[] otherFeatureRecords, boolean restricted, int requestFlags, boolean allowOffline, String callingPackage) {
        this.versionCode = versionCode;
        this.extraVersion = extraVersion;
        this.extraFlags = extraFlags;
        // A package name equal to the literal is replaced by that constant string; any other
        // value, including null, is kept as given.
        if ("com.google.android.gms".equals(packageName)) {
            this.packageName = "com.google.android.gms";
        } else {
            this.packageName = packageName;
        }
        // Old request versions carry an account accessor binder instead of the account itself
        if (versionCode < 2) {
            // Here the account argument is ignored and serviceBinder stays null; the result is
            // null when the binder is null or the remote call fails.
            this.account = iBinder != null ? AccountAccessor.Stub.getAccountSafely(AccountAccessor.Stub.asInterface(iBinder)) : null;
        } else {
            this.serviceBinder = iBinder;
            this.account = account;
        }
        this.scopes = (scopes == null ? EMPTY_SCOPES : scopes);
        // Extras are never null after construction; a missing bundle becomes a new empty Bundle.
        this.extras = (bundle == null ? new Bundle() : bundle);
        this.featureRecords = (featureRecords == null ? EMPTY_RECORDS : featureRecords);
        this.otherFeatureRecords = (otherFeatureRecords == null ? EMPTY_RECORDS : otherFeatureRecords);
        this.restricted = restricted;
        this.requestFlags = requestFlags;
        this.allowOffline = allowOffline;
        this.callingPackage = callingPackage;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        GetServiceRequestCreator.writeRequest(this, parcel, flags);
    }

    public final String getCallingPackage() {
        return this.callingPackage;
    }
}
