/*
 * Runs StateManager work on the looper thread: message 1 carries a StateTask, which runs only if
 * the manager is still in that task's state, and message 2 carries a RuntimeException.
 */
package app.location;

import android.os.Looper;
import android.os.Message;
import android.util.Log;

final class StateHandler extends CallbackHandler
{
    final StateManager stateManager;
    
    StateHandler(final StateManager stateManager, final Looper looper) {
        super(looper);
        this.stateManager = stateManager;
    }
    
    @Override
    public final void handleMessage(final Message message) {
        switch (message.what) {
            default:
                Log.w("GACStateManager", "Unknown message id: " + message.what);
                return;
            case 2:
                // Rethrowing here makes an error posted through postException surface on the
                // looper thread instead of the thread that raised it.
                throw (RuntimeException)message.obj;
            case 1:
                ((StateTask)message.obj).execute(this.stateManager);
        }
    }
}
