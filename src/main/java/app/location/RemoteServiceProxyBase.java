/*
 * Base-class form of the binder client. Requests start with the descriptor token, are sent
 * synchronously, and exceptions written by the remote side are raised from the reply. Its transact
 * helpers declare no checked exceptions: anything thrown, RemoteException included, passes
 * unchanged through rethrowUnchecked.
 */
package app.location;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public class RemoteServiceProxyBase implements IInterface {

    private final IBinder binder;
    private final String descriptor;

    /**
     * Execute RPC and check response.
     *
     * @param transaction type of operation
     * @param request     request parcel
     *
     * @return response parcel
     *
     * @throws RemoteException if remote service fails
     */
    protected final Parcel transactAndRead(int transaction, Parcel request) {
        try {
            Parcel response = Parcel.obtain();
            try {
                binder.transact(
                        transaction,
                        request,
                        response,
                        0);

                // If the remote side wrote an exception into the reply, readException throws it
                // here.
                response.readException();

            } catch (RuntimeException e) {
                // Only the RuntimeException path frees the response before propagating; on success
                // the caller owns the returned parcel and must recycle it.
                response.recycle();
                throw e;
            } finally {
                // The request is recycled on every path, so it must not be reused after this call.
                request.recycle();
            }
            return response;
        } catch (Throwable thrown) {
            // rethrowUnchecked always throws, so this throw is never reached; it only lets the
            // catch block end without a return value.
            throw rethrowUnchecked(thrown);
        }
    }

    protected final Parcel createRequestParcel() {
        Parcel parcel = Parcel.obtain();
        // The descriptor token comes first, so a receiving stub such as RemoteServiceStubBase can
        // check it with enforceInterface.
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    protected final void transact(int code, Parcel data) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                binder.transact(code, data, reply, 0);
                reply.readException();
            } finally {
                // Both parcels are recycled, so nothing in the reply can be read after this call.
                data.recycle();
                reply.recycle();
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public RemoteServiceProxyBase(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked and erased, so the original throwable leaves
        // with its own runtime type.
        throw (T) thrown;
    }
}
