/*
 * Remote flag lookup contract. init hands a wrapped object to the provider, and each typed getter
 * sends a flag name, a default and an int of flags, then returns the provider's value.
 */
package app.location;

import android.os.IInterface;
import android.os.RemoteException;

public interface FlagProvider extends IInterface {
    int getIntFlag(String name, int defaultValue, int flags) throws RemoteException;

    String getStringFlag(String name, String defaultValue, int flags) throws RemoteException;

    long getLongFlag(String name, long defaultValue, int flags) throws RemoteException;

    void init(ObjectWrapper wrapper) throws RemoteException;

    boolean getBooleanFlag(String name, boolean defaultValue, int flags) throws RemoteException;
}
