/*
 * ApiTask that sends an instance id to the remote CrashApi and names that id when it reports a
 * failure.
 */
package app.location;

import android.content.Context;
import android.os.RemoteException;

import com.google.firebase.crash.FirebaseCrash;

public final class SetInstanceIdTask extends ApiTask
{
    private final String instanceId;
    
    public SetInstanceIdTask(final Context context, final FirebaseCrash.RemoteActionCompatParcelizer listener, final String instanceId) {
        super(context, listener);
        this.instanceId = instanceId;
    }
    
    @Override
    protected final String getFailureMessage() {
        final String s = "Failed to set InstanceId to ";
        // String.valueOf turns a null id into "null", so the message then ends in null. An empty
        // id yields only the prefix, copied into a new String.
        final String valueOf = String.valueOf(this.instanceId);
        if (valueOf.length() != 0) {
            return s.concat(valueOf);
        }
        return new String(s);
    }
    
    @Override
    protected final void execute(final CrashApi crashApi) throws RemoteException {
        crashApi.setInstanceId(this.instanceId);
    }
}
