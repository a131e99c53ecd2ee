/*
 * Receiving side of a binder interface. Codes up to 0xFFFFFF must carry this binder's descriptor
 * token; larger codes are first offered to Binder's own handling. Anything not handled by then
 * goes to dispatchTransaction.
 */
package app.location;

public class RemoteServiceStub extends android.os.Binder implements android.os.IInterface {

    public RemoteServiceStub(String descriptor) {
        this.attachInterface(this, descriptor);
    }

    @Override
    public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags)
            throws android.os.RemoteException {

        boolean handled = false;
        // A code above 0xFFFFFF that the Binder base does not handle still reaches
        // dispatchTransaction.
        if (code <= 0xFFFFFF) {
            data.enforceInterface(getInterfaceDescriptor());
        } else {
            handled = super.onTransact(code, data, reply, flags);
        }
        if (handled) return true;

        return dispatchTransaction(code, data, reply, flags);
    }

    /**
     * Subclasses override this to handle cross-process calls.
     */
    protected boolean dispatchTransaction(int code, android.os.Parcel data, android.os.Parcel reply, int flags)
            throws android.os.RemoteException {
        // Returning false reports the code as unhandled to the caller.
        return false;
    }

    @Override
    public android.os.IBinder asBinder() {
        return this;
    }
}
