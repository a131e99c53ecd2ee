/*
 * Converts a GetServiceRequest to and from a parcel as tagged fields. writeRequest writes ids 1 to
 * 8 and 10 to 15 from the request. createFromParcel reads them back by id into locals, then passes
 * them to the GetServiceRequest constructor in id order. The writer's field names differ from the
 * reader's local names, so only the id ties each pair together: for example, id 2 is written from
 * extraVersion and read into serviceId. Any id change must be made on both sides.
 */
package app.location;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

public final class GetServiceRequestCreator implements Parcelable.Creator {
    static void writeRequest(GetServiceRequest getServiceRequest, Parcel parcel, int flags) {
        // start, from RemoteActionCompatParcelizer(parcel), is passed to
        // IconCompatParcelizer(parcel, start) after the last field, so every field write must stay
        // between the two calls.
        int start = SafeParcelWriter.RemoteActionCompatParcelizer(parcel);
        SafeParcelWriter.IconCompatParcelizer(parcel, 1, getServiceRequest.versionCode);
        SafeParcelWriter.IconCompatParcelizer(parcel, 2, getServiceRequest.extraVersion);
        SafeParcelWriter.IconCompatParcelizer(parcel, 3, getServiceRequest.extraFlags);
        SafeParcelWriter.IconCompatParcelizer(parcel, 4, getServiceRequest.packageName, false);
        SafeParcelWriter._access$001_10(parcel, 5, getServiceRequest.serviceBinder, false);
        SafeParcelWriter.read(parcel, 6, getServiceRequest.scopes, flags, false);
        SafeParcelWriter.RemoteActionCompatParcelizer(parcel, 7, getServiceRequest.extras, false);
        SafeParcelWriter.RemoteActionCompatParcelizer(parcel, 8, getServiceRequest.account, flags, false);
        // Ids 10 and 11 carry featureRecords and otherFeatureRecords, which are read back as
        // defaultEntries and apiEntries.
        SafeParcelWriter.read(parcel, 10, getServiceRequest.featureRecords, flags, false);
        SafeParcelWriter.read(parcel, 11, getServiceRequest.otherFeatureRecords, flags, false);
        // Ids 12 to 14 come from restricted, requestFlags and allowOffline, and are read as
        // supportsConnectionInfo, requestId and attributionEnabled.
        SafeParcelWriter.RemoteActionCompatParcelizer(parcel, 12, getServiceRequest.restricted);
        SafeParcelWriter.IconCompatParcelizer(parcel, 13, getServiceRequest.requestFlags);
        SafeParcelWriter.RemoteActionCompatParcelizer(parcel, 14, getServiceRequest.allowOffline);
        // The tag comes from getCallingPackage() and not straight from a field, so what gets
        // written is whatever that getter returns.
        SafeParcelWriter.IconCompatParcelizer(parcel, 15, getServiceRequest.getCallingPackage(), false);
        SafeParcelWriter.IconCompatParcelizer(parcel, start);
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // end is taken before any field is read; both the loop and the final addMenuProvider call
        // use it.
        int end = SafeParcelReader.write(parcel);
        // These defaults stay in place when the parcel leaves a field out. A missing scopes field
        // becomes EMPTY_SCOPES and a missing extras field becomes an empty Bundle, never null.
        Scope[] scopes = GetServiceRequest.EMPTY_SCOPES;
        Bundle bundle = new Bundle();
        RecordEntry[] defaultEntries = GetServiceRequest.EMPTY_RECORDS;
        // apiEntries starts from the same EMPTY_RECORDS array as defaultEntries, so when both
        // fields are missing the two refer to one array.
        RecordEntry[] apiEntries = defaultEntries;
        // Fields the parcel omits stay null, 0 or false. For example, a parcel with only id 4
        // gives a request with that package name, a null binder and account, version 0 and both
        // flags false.
        String packageName = null;
        IBinder binder = null;
        Account account = null;
        String attributionTag = null;
        int version = 0;
        int serviceId = 0;
        int clientVersion = 0;
        boolean supportsConnectionInfo = false;
        int requestId = 0;
        boolean attributionEnabled = false;
        // Reads until dataPosition reaches end, and each pass takes one header and switches on the
        // id derived from it. So fields may come in any order, and a repeated id keeps the last
        // value read.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader._access$001(parcel);
            switch (SafeParcelReader.write(header)) {
                case 1:
                    version = SafeParcelReader.ensureViewModelStore(parcel, header);
                    break;
                case 2:
                    serviceId = SafeParcelReader.ensureViewModelStore(parcel, header);
                    break;
                case 3:
                    clientVersion = SafeParcelReader.ensureViewModelStore(parcel, header);
                    break;
                case 4:
                    packageName = SafeParcelReader.read(parcel, header);
                    break;
                case 5:
                    binder = SafeParcelReader.addOnMultiWindowModeChangedListener(parcel, header);
                    break;
                case 6:
                    scopes = SafeParcelReader.RemoteActionCompatParcelizer(parcel, header, Scope.CREATOR);
                    break;
                case 7:
                    bundle = SafeParcelReader.IconCompatParcelizer(parcel, header);
                    break;
                case 8:
                    account = SafeParcelReader._access$001_2(parcel, header, Account.CREATOR);
                    break;
                case 10:
                    defaultEntries = SafeParcelReader.RemoteActionCompatParcelizer(parcel, header, RecordEntry.CREATOR);
                    break;
                case 11:
                    apiEntries = SafeParcelReader.RemoteActionCompatParcelizer(parcel, header, RecordEntry.CREATOR);
                    break;
                case 12:
                    supportsConnectionInfo = SafeParcelReader.addOnContextAvailableListener(parcel, header);
                    break;
                case 13:
                    requestId = SafeParcelReader.ensureViewModelStore(parcel, header);
                    break;
                case 14:
                    attributionEnabled = SafeParcelReader.addOnContextAvailableListener(parcel, header);
                    break;
                case 15:
                    attributionTag = SafeParcelReader.read(parcel, header);
                    break;
                // Any id not listed, 9 included, is handed to getActivityResultRegistry with its
                // header and sets nothing.
                default:
                    SafeParcelReader.getActivityResultRegistry(parcel, header);
                    break;
            }
        }
        SafeParcelReader.addMenuProvider(parcel, end);
        // Arguments are passed in id order, 1 to 8 then 10 to 15.
        return new GetServiceRequest(version, serviceId, clientVersion, packageName, binder, scopes, bundle, account, defaultEntries, apiEntries, supportsConnectionInfo, requestId, attributionEnabled, attributionTag);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new GetServiceRequest[size];
    }
}
