/*
 * Client-side Binder stub for one remote interface. Each method packs its arguments into a Parcel
 * from the base class's obtainParcel, in a fixed order, then hands the parcel to transact with an
 * integer code of its own. No method reads a reply or returns a value. Strings, longs, ints and
 * the map are written with Parcel's own writers; Bundles, the Intent, the payload, booleans and
 * the wrapped or receiver objects go through ParcelBundleWriter. A Parcel is read back in the
 * order it was written, so each method's write order and code form the contract with the remote
 * service, and neither can change on only one side.
 */
package app.location;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import java.util.Map;

public final class AppMeasurementDynamiteProxy extends BinderProxyBase implements AppMeasurementService {

    /**
     * Passes the remote binder and the interface descriptor string to the base class. The
     * constructor is package-private, so only classes in this package can create the proxy.
     */
    AppMeasurementDynamiteProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.measurement.api.internal.IAppMeasurementDynamiteService");
    }

    /**
     * Writes the string, then the long, and sends code 23. callStringLong2 and callStringLong3
     * write the same layout but send 24 and 7, so the code alone tells the remote side which call
     * arrived.
     */
    @Override
    public final void callStringLong1(String str, long j) {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(str);
        obtainParcel.writeLong(j);
        transact(23, obtainParcel);
    }

    /**
     * Layout is two strings followed by the Bundle, sent as code 9. The Bundle is written by
     * ParcelBundleWriter rather than by Parcel directly, so its encoding is whatever that helper
     * produces.
     */
    @Override
    public final void callStringStringBundle(String str, String str2, Bundle bundle) {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(str);
        obtainParcel.writeString(str2);
        ParcelBundleWriter.writeParcelable(obtainParcel, bundle);
        transact(9, obtainParcel);
    }

    /**
     * Sends one long as code 43. callLong2, callLong3 and callLong4 share this layout with codes
     * 12, 13 and 14, so swapping their codes would silently route a value to a different remote
     * call.
     */
    @Override
    public final void callLong1(long j) {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeLong(j);
        transact(43, obtainParcel);
    }

    /**
     * Uses the same string-then-long layout as callStringLong1 and differs from it only by code
     * 24.
     */
    @Override
    public final void callStringLong2(String str, long j) {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(str);
        obtainParcel.writeLong(j);
        transact(24, obtainParcel);
    }

    /**
     * Writes only the receiver and sends code 22. Each other single-receiver method differs from
     * this one only in its code: 20, 19, 17, 16, 21, 46 and 40 for callReceiver2 through
     * callReceiver8.
     */
    @Override
    public final void callReceiver1(BundleReceiver object) {
        Parcel obtainParcel = obtainParcel();
        ParcelBundleWriter.writeObject(obtainParcel, object);
        transact(22, obtainParcel);
    }

    @Override
    public final void callReceiver2(BundleReceiver object) {
        Parcel obtainParcel = obtainParcel();
        ParcelBundleWriter.writeObject(obtainParcel, object);
        transact(20, obtainParcel);
    }

    @Override
    public final void callReceiver3(BundleReceiver object) {
        Parcel obtainParcel = obtainParcel();
        ParcelBundleWriter.writeObject(obtainParcel, object);
        transact(19, obtainParcel);
    }

    /**
     * Two strings, then the receiver, as code 10. The receiver comes last, so the remote side must
     * read both strings before it.
     */
    @Override
    public final void callStringStringReceiver(String str, String str2, BundleReceiver object) {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(str);
        obtainParcel.writeString(str2);
        ParcelBundleWriter.writeObject(obtainParcel, object);
        transact(10, obtainParcel);
    }

    @Override
    public final void callReceiver4(BundleReceiver object) {
        Parcel obtainParcel = obtainParcel();
        ParcelBundleWriter.writeObject(obtainParcel, object);
        transact(17, obtainParcel);
    }

    @Override
    public final void callReceiver5(BundleReceiver object) {
        Parcel obtainParcel = obtainParcel();
        ParcelBundleWriter.writeObject(obtainParcel, object);
        transact(16, obtainParcel);
    }

    @Override
    public final void callReceiver6(BundleReceiver object) {
        Parcel obtainParcel = obtainParcel();
        ParcelBundleWriter.writeObject(obtainParcel, object);
        transact(21, obtainParcel);
    }

    /**
     * One string, then the receiver, as code 6.
     */
    @Override
    public final void callStringReceiver(String str, BundleReceiver object) {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(str);
        ParcelBundleWriter.writeObject(obtainParcel, object);
        transact(6, obtainParcel);
    }

    @Override
    public final void callReceiver7(BundleReceiver object) {
        Parcel obtainParcel = obtainParcel();
        ParcelBundleWriter.writeObject(obtainParcel, object);
        transact(46, obtainParcel);
    }

    /**
     * Writes the receiver first and the int after it, as code 38. This is the only method here
     * that writes an int after an object; callIntStringObjects puts its int first.
     */
    @Override
    public final void callReceiverInt(BundleReceiver object, int i) {
        Parcel obtainParcel = obtainParcel();
        ParcelBundleWriter.writeObject(obtainParcel, object);
        obtainParcel.writeInt(i);
        transact(38, obtainParcel);
    }

    /**
     * Writes two strings, then the boolean, then the receiver, as code 5.
     */
    @Override
    public final void callStringStringBooleanReceiver(String str, String str2, boolean z, BundleReceiver object) {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(str);
        obtainParcel.writeString(str2);
        ParcelBundleWriter.writeBoolean(obtainParcel, z);
        ParcelBundleWriter.writeObject(obtainParcel, object);
        transact(5, obtainParcel);
    }

    /**
     * Uses Parcel.writeMap, which writes the map's entries with Parcel's generic value encoding.
     * The map is raw-typed, so nothing here checks the types of its keys or values. Sent as code
     * 37.
     */
    @Override
    public final void callMap(Map map) {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeMap(map);
        transact(37, obtainParcel);
    }

    /**
     * Writes the wrapped object, then the payload, then the long, as code 1. Code 1 is the lowest
     * code this class uses.
     */
    @Override
    public final void callObjectEventPayloadLong(ObjectWrapper object, EventPayload payload, long j) {
        Parcel obtainParcel = obtainParcel();
        ParcelBundleWriter.writeObject(obtainParcel, object);
        ParcelBundleWriter.writeParcelable(obtainParcel, payload);
        obtainParcel.writeLong(j);
        transact(1, obtainParcel);
    }

    @Override
    public final void callReceiver8(BundleReceiver object) {
        Parcel obtainParcel = obtainParcel();
        ParcelBundleWriter.writeObject(obtainParcel, object);
        transact(40, obtainParcel);
    }

    /**
     * Writes only the handler proxy and sends code 35. callEventHandlerProxy2 and
     * callEventHandlerProxy3 have the same layout and use codes 34 and 36.
     */
    @Override
    public final void callEventHandlerProxy1(EventHandlerProxy object) {
        Parcel obtainParcel = obtainParcel();
        ParcelBundleWriter.writeObject(obtainParcel, object);
        transact(35, obtainParcel);
    }

    /**
     * Longest layout here: two strings, the Bundle, z then z2, and finally the long, as code 2.
     * Both booleans have the same type, so swapping z and z2 would compile but would swap their
     * meaning on the remote side.
     */
    @Override
    public final void callStringStringBundleBooleanBooleanLong(String str, String str2, Bundle bundle, boolean z, boolean z2, long j) {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(str);
        obtainParcel.writeString(str2);
        ParcelBundleWriter.writeParcelable(obtainParcel, bundle);
        ParcelBundleWriter.writeBoolean(obtainParcel, z);
        ParcelBundleWriter.writeBoolean(obtainParcel, z2);
        obtainParcel.writeLong(j);
        transact(2, obtainParcel);
    }

    /**
     * Writes two strings, the Bundle, the receiver and then the long, as code 3. It extends the
     * layout of callStringStringBundle with two trailing values.
     */
    @Override
    public final void callStringStringBundleReceiverLong(String str, String str2, Bundle bundle, BundleReceiver object, long j) {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(str);
        obtainParcel.writeString(str2);
        ParcelBundleWriter.writeParcelable(obtainParcel, bundle);
        ParcelBundleWriter.writeObject(obtainParcel, object);
        obtainParcel.writeLong(j);
        transact(3, obtainParcel);
    }

    /**
     * Writes the int first, then the string, then the three wrapped objects in argument order, as
     * code 33.
     */
    @Override
    public final void callIntStringObjects(int i, String str, ObjectWrapper object, ObjectWrapper object1, ObjectWrapper object2) {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeInt(i);
        obtainParcel.writeString(str);
        ParcelBundleWriter.writeObject(obtainParcel, object);
        ParcelBundleWriter.writeObject(obtainParcel, object1);
        ParcelBundleWriter.writeObject(obtainParcel, object2);
        transact(33, obtainParcel);
    }

    /**
     * Writes the wrapped object, the Bundle and the long, as code 27.
     */
    @Override
    public final void callObjectBundleLong(ObjectWrapper object, Bundle bundle, long j) {
        Parcel obtainParcel = obtainParcel();
        ParcelBundleWriter.writeObject(obtainParcel, object);
        ParcelBundleWriter.writeParcelable(obtainParcel, bundle);
        obtainParcel.writeLong(j);
        transact(27, obtainParcel);
    }

    /**
     * Writes the object, then the long, as code 28. callObjectLong2 through callObjectLong5 keep
     * this layout with codes 29, 30, 25 and 26.
     */
    @Override
    public final void callObjectLong1(ObjectWrapper object, long j) {
        Parcel obtainParcel = obtainParcel();
        ParcelBundleWriter.writeObject(obtainParcel, object);
        obtainParcel.writeLong(j);
        transact(28, obtainParcel);
    }

    @Override
    public final void callObjectLong2(ObjectWrapper object, long j) {
        Parcel obtainParcel = obtainParcel();
        ParcelBundleWriter.writeObject(obtainParcel, object);
        obtainParcel.writeLong(j);
        transact(29, obtainParcel);
    }

    @Override
    public final void callObjectLong3(ObjectWrapper object, long j) {
        Parcel obtainParcel = obtainParcel();
        ParcelBundleWriter.writeObject(obtainParcel, object);
        obtainParcel.writeLong(j);
        transact(30, obtainParcel);
    }

    /**
     * Writes two binder-side objects, the wrapped one before the receiver, then the long, as code
     * 31.
     */
    @Override
    public final void callObjectReceiverLong(ObjectWrapper object, BundleReceiver object1, long j) {
        Parcel obtainParcel = obtainParcel();
        ParcelBundleWriter.writeObject(obtainParcel, object);
        ParcelBundleWriter.writeObject(obtainParcel, object1);
        obtainParcel.writeLong(j);
        transact(31, obtainParcel);
    }

    @Override
    public final void callObjectLong4(ObjectWrapper object, long j) {
        Parcel obtainParcel = obtainParcel();
        ParcelBundleWriter.writeObject(obtainParcel, object);
        obtainParcel.writeLong(j);
        transact(25, obtainParcel);
    }

    @Override
    public final void callObjectLong5(ObjectWrapper object, long j) {
        Parcel obtainParcel = obtainParcel();
        ParcelBundleWriter.writeObject(obtainParcel, object);
        obtainParcel.writeLong(j);
        transact(26, obtainParcel);
    }

    /**
     * Writes the Bundle, the receiver and then the long, as code 32.
     */
    @Override
    public final void callBundleReceiverLong(Bundle bundle, BundleReceiver object, long j) {
        Parcel obtainParcel = obtainParcel();
        ParcelBundleWriter.writeParcelable(obtainParcel, bundle);
        ParcelBundleWriter.writeObject(obtainParcel, object);
        obtainParcel.writeLong(j);
        transact(32, obtainParcel);
    }

    /**
     * Writes the marker object alone, as code 18.
     */
    @Override
    public final void callClientMarker(ClientMarker object) {
        Parcel obtainParcel = obtainParcel();
        ParcelBundleWriter.writeObject(obtainParcel, object);
        transact(18, obtainParcel);
    }

    /**
     * Writes the boolean, then the long, as code 11. The boolean goes through ParcelBundleWriter
     * while the long uses Parcel directly.
     */
    @Override
    public final void callBooleanLong(boolean z, long j) {
        Parcel obtainParcel = obtainParcel();
        ParcelBundleWriter.writeBoolean(obtainParcel, z);
        obtainParcel.writeLong(j);
        transact(11, obtainParcel);
    }

    @Override
    public final void callLong2(long j) {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeLong(j);
        transact(12, obtainParcel);
    }

    @Override
    public final void callLong3(long j) {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeLong(j);
        transact(13, obtainParcel);
    }

    @Override
    public final void callLong4(long j) {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeLong(j);
        transact(14, obtainParcel);
    }

    @Override
    public final void callEventHandlerProxy2(EventHandlerProxy object) {
        Parcel obtainParcel = obtainParcel();
        ParcelBundleWriter.writeObject(obtainParcel, object);
        transact(34, obtainParcel);
    }

    @Override
    public final void callEventHandlerProxy3(EventHandlerProxy object) {
        Parcel obtainParcel = obtainParcel();
        ParcelBundleWriter.writeObject(obtainParcel, object);
        transact(36, obtainParcel);
    }

    /**
     * Writes two strings, the wrapped object, the boolean and then the long, as code 4.
     */
    @Override
    public final void callStringStringObjectBooleanLong(String str, String str2, ObjectWrapper object, boolean z, long j) {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(str);
        obtainParcel.writeString(str2);
        ParcelBundleWriter.writeObject(obtainParcel, object);
        ParcelBundleWriter.writeBoolean(obtainParcel, z);
        obtainParcel.writeLong(j);
        transact(4, obtainParcel);
    }

    /**
     * Unlike the methods that begin with strings, this one writes the object before its two
     * strings and then the long, as code 15.
     */
    @Override
    public final void callObjectStringStringLong(ObjectWrapper object, String str, String str2, long j) {
        Parcel obtainParcel = obtainParcel();
        ParcelBundleWriter.writeObject(obtainParcel, object);
        obtainParcel.writeString(str);
        obtainParcel.writeString(str2);
        obtainParcel.writeLong(j);
        transact(15, obtainParcel);
    }

    /**
     * Writes a single boolean, as code 39.
     */
    @Override
    public final void callBoolean(boolean z) {
        Parcel obtainParcel = obtainParcel();
        ParcelBundleWriter.writeBoolean(obtainParcel, z);
        transact(39, obtainParcel);
    }

    /**
     * Writes the Intent through ParcelBundleWriter.writeParcelable and sends code 48.
     */
    @Override
    public final void callIntent(Intent intent) {
        Parcel obtainParcel = obtainParcel();
        ParcelBundleWriter.writeParcelable(obtainParcel, intent);
        transact(48, obtainParcel);
    }

    /**
     * Third method with the string-then-long layout, sent as code 7.
     */
    @Override
    public final void callStringLong3(String str, long j) {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(str);
        obtainParcel.writeLong(j);
        transact(7, obtainParcel);
    }

    /**
     * Writes the Bundle, then the long, as code 8. callBundleLong2 and callBundleLong3 have the
     * same layout with codes 44 and 45.
     */
    @Override
    public final void callBundleLong1(Bundle bundle, long j) {
        Parcel obtainParcel = obtainParcel();
        ParcelBundleWriter.writeParcelable(obtainParcel, bundle);
        obtainParcel.writeLong(j);
        transact(8, obtainParcel);
    }

    @Override
    public final void callBundleLong2(Bundle bundle, long j) {
        Parcel obtainParcel = obtainParcel();
        ParcelBundleWriter.writeParcelable(obtainParcel, bundle);
        obtainParcel.writeLong(j);
        transact(44, obtainParcel);
    }

    @Override
    public final void callBundleLong3(Bundle bundle, long j) {
        Parcel obtainParcel = obtainParcel();
        ParcelBundleWriter.writeParcelable(obtainParcel, bundle);
        obtainParcel.writeLong(j);
        transact(45, obtainParcel);
    }

    /**
     * Writes the Bundle alone as code 49, the highest code in this class. callBundle1 has the same
     * layout with code 42.
     */
    @Override
    public final void callBundle2(Bundle bundle) {
        Parcel obtainParcel = obtainParcel();
        ParcelBundleWriter.writeParcelable(obtainParcel, bundle);
        transact(49, obtainParcel);
    }

    @Override
    public final void callBundle1(Bundle bundle) {
        Parcel obtainParcel = obtainParcel();
        ParcelBundleWriter.writeParcelable(obtainParcel, bundle);
        transact(42, obtainParcel);
    }
}
