/*
 * Declares the binder interface of a remote crash-reporting service. Each call can fail with
 * RemoteException when the remote side cannot be reached. CrashApiProxy implements it by writing
 * the arguments into parcels.
 */
package app.location;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface CrashApi extends IInterface
{
    void initialize(final ObjectWrapper objectWrapper, final CrashData crashData) throws RemoteException;
    
    void reportCrash(final ObjectWrapper objectWrapper) throws RemoteException;
    
    void setInstanceId(final String instanceId) throws RemoteException;
    
    void logEvent(final String name, final long timestamp, final Bundle bundle) throws RemoteException;
    
    void setCrashEnabled(final boolean enabled) throws RemoteException;
    
    /**
     * This is the only method here that returns data to the caller.
     */
    boolean isCrashEnabled() throws RemoteException;
    
    void setCrashEnabledInternal(final boolean enabled) throws RemoteException;
    
    void setCustomKeys(final List<String> keys) throws RemoteException;
}
