/*
 * ApiTask that asks the remote CrashApi to turn crash collection on or off, and keeps the chosen
 * value for its failure message.
 */
package app.location;

import android.content.Context;
import android.os.RemoteException;

import com.google.firebase.crash.FirebaseCrash;

public final class SetCrashEnabledTask extends ApiTask
{
    private final boolean enabled;
    
    public SetCrashEnabledTask(final Context context, final FirebaseCrash.RemoteActionCompatParcelizer listener, final boolean enabled) {
        super(context, listener);
        this.enabled = enabled;
    }
    
    @Override
    protected final String getFailureMessage() {
        // 36 is only the builder's starting capacity, and it grows as needed for "true" or
        // "false".
        return new StringBuilder(36).append("Failed to set crash enabled to ").append(this.enabled).toString();
    }
    
    @Override
    protected final void execute(final CrashApi crashApi) throws RemoteException {
        crashApi.setCrashEnabled(this.enabled);
    }
}
