/*
 * Posted from ZoomGestureView's handler, this task switches the controller session's service back
 * to interactive, rethrowing any RemoteException wrapped as ZoomRemoteException.
 */
package app.location;

import android.os.RemoteException;

final class DelayedReset implements Runnable {

    private ZoomGestureView view;

    DelayedReset(ZoomGestureView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        ControllerSession session = view.controller.getSession();
        try {
            session.service.setInteractive(true);
        } catch (RemoteException e) {
            throw new ZoomRemoteException(e);
        }
    }
}
