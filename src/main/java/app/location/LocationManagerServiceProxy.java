/*
 * Client side of the location service binder. Each method builds a request parcel, writes its
 * arguments in a fixed order, and sends it under a fixed transaction code. Methods with no result
 * go through transactOneway and read no reply. getLastLocation and getCurrentLocation use
 * transact, decode the reply, and then recycle it. The order in which arguments are written here
 * must match the order the remote side reads them.
 */
package app.location;

import android.location.Location;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.location.LocationRequest;

public final class LocationManagerServiceProxy extends RemoteServiceProxyBase implements LocationManagerService {
    LocationManagerServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.location.internal.IGoogleLocationManagerService");
    }

    @Override
    public final Location getLastLocation() {
        Parcel createRequestParcel = createRequestParcel();
        Parcel transact = transact(7, createRequestParcel);
        Location createTypedObject = (Location) SafeParcelWriter.readParcelable(transact, Location.CREATOR);
        // The reply parcel is recycled only after the Location has been read from it, since its
        // data is not to be used once recycled.
        transact.recycle();
        return createTypedObject;
    }

    @Override
    public final void removeLocationUpdates(PendingLocationUpdate PendingLocationUpdate, ResultCallback ResultCallback) {
        Parcel createRequestParcel = createRequestParcel();
        SafeParcelWriter.writeParcelable(createRequestParcel, PendingLocationUpdate);
        // writeStrongInterface passes the callback as a binder so the service can call back into
        // this process.
        SafeParcelWriter.writeStrongInterface(createRequestParcel, ResultCallback);
        transactOneway(89, createRequestParcel);
    }

    @Override
    public final void addGeofences(GeofencingRequest GeofencingRequest, LocationCallback ILocationCallback) {
        Parcel createRequestParcel = createRequestParcel();
        SafeParcelWriter.writeParcelable(createRequestParcel, GeofencingRequest);
        SafeParcelWriter.writeStrongInterface(createRequestParcel, ILocationCallback);
        transactOneway(82, createRequestParcel);
    }

    @Override
    public final void clearLocationRequest(LocationRequestRemote LocationRequest) {
        Parcel createRequestParcel = createRequestParcel();
        SafeParcelWriter.writeParcelable(createRequestParcel, LocationRequest);
        transactOneway(59, createRequestParcel);
    }

    @Override
    public final CancelToken getCurrentLocation(CurrentLocationRequest CurrentLocationRequest, LocationCallback ILocationCallback) {
        Parcel createRequestParcel = createRequestParcel();
        SafeParcelWriter.writeParcelable(createRequestParcel, CurrentLocationRequest);
        SafeParcelWriter.writeStrongInterface(createRequestParcel, ILocationCallback);
        Parcel transact = transact(87, createRequestParcel);
        // The reply holds a strong binder, which is wrapped as a CancelToken interface.
        CancelToken asInterface = CancelToken.Stub.asInterface(transact.readStrongBinder());
        transact.recycle();
        return asInterface;
    }

    @Override
    public final void removeGeofences(PendingIntentRequest PendingIntentRequest, ListenerCallback ListenerCallback, String str) {
        Parcel createRequestParcel = createRequestParcel();
        SafeParcelWriter.writeParcelable(createRequestParcel, PendingIntentRequest);
        SafeParcelWriter.writeStrongInterface(createRequestParcel, ListenerCallback);
        createRequestParcel.writeString(null);
        transactOneway(63, createRequestParcel);
    }

    @Override
    public final void requestLocationUpdates(PendingLocationUpdate PendingLocationUpdate, LocationRequest LocationRequest, ResultCallback ResultCallback) {
        Parcel createRequestParcel = createRequestParcel();
        SafeParcelWriter.writeParcelable(createRequestParcel, PendingLocationUpdate);
        // The order of writes is part of the wire format: update target, then request, then
        // callback.
        SafeParcelWriter.writeParcelable(createRequestParcel, LocationRequest);
        SafeParcelWriter.writeStrongInterface(createRequestParcel, ResultCallback);
        transactOneway(88, createRequestParcel);
    }
}
