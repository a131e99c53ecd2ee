/*
 * Client-side binder proxy for the Maps projection delegate. Each method writes its argument into
 * a data parcel and sends a transaction with a fixed code: 1 converts from a screen location, 2
 * converts to a screen location and 3 gets the visible region. It then reads the result from the
 * reply parcel and recycles that parcel.
 */
package app.location;

import android.os.IBinder;
import android.os.Parcel;
import com.google.android.gms.maps.model.LatLng;

public final class ProjectionStub extends BaseBinderProxy implements ProjectionDelegate {
    ProjectionStub(IBinder binder) {
        super(binder, "com.google.android.gms.maps.internal.IProjectionDelegate");
    }

    @Override // app.location.ProjectionDelegate
    public final LatLng fromScreenLocation(ObjectWrapper objectWrapper) {
        Parcel data = obtainData();
        ParcelCodec.writeInterface(data, objectWrapper);
        // The reply is recycled only after the LatLng has been read from it.
        Parcel reply = transact(1, data);
        LatLng createFromParcel = (LatLng) ParcelCodec.readParcelable(reply, LatLng.CREATOR);
        reply.recycle();
        return createFromParcel;
    }

    @Override // app.location.ProjectionDelegate
    public final ProjectionRegion getVisibleRegion() {
        Parcel reply = transact(3, obtainData());
        ProjectionRegion region = (ProjectionRegion) ParcelCodec.readParcelable(reply, ProjectionRegion.CREATOR);
        reply.recycle();
        return region;
    }

    @Override // app.location.ProjectionDelegate
    public final ObjectWrapper toScreenLocation(LatLng latLng) {
        Parcel data = obtainData();
        ParcelCodec.writeParcelable(data, latLng);
        Parcel reply = transact(2, data);
        // The screen point comes back as a strong binder wrapped in an ObjectWrapper, not as a
        // parcelable.
        ObjectWrapper asInterface = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return asInterface;
    }
}
