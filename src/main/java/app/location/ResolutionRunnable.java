package app.location;

import android.app.Dialog;

/**
 * Resolves the failed connection attempt by handling the used connection result objects. Decides
 * whether the object can handle it by starting an error dialog or starting a resolution intent.
 * If there is no possible resolution associated with the connection result, calls {@link
 * ResolutionController#onUnresolvable}.
 */
final class ResolutionRunnable implements Runnable {
    private final ResolutionRequest request;
    final ResolutionController controller;

    @Override
    public final void run() {
        // Does nothing once the controller is no longer started.
        if (!controller.started) {
            return;
        }

        ConnectionResult connectionResult = request.getConnectionResult();
        // Checks are ordered: a resolution intent first, then an error notification, then a dialog
        // for error code 18, and only then giving up.
        if (connectionResult.hasResolution()) {
            // Request code 1 tags the returned activity result.
            controller.activity.startActivityForResult(ResolutionIntents.createResolutionIntent(controller.getClientId(), Preconditions
                    .checkNotNull(connectionResult.getResolution()), request.getClientId(), false), 1);
        } else if (controller.availability.getErrorResolutionIntent(controller.getClientId(), connectionResult.getErrorCode(), null) != null) {
            controller.availability.showErrorNotification(controller.getClientId(), controller.activity, connectionResult.getErrorCode(), 2, controller);
        } else if (connectionResult.getErrorCode() == 18) {
            Dialog createDialog = controller.availability.createDialog(controller.getClientId(), controller);
            // The receiver dismisses the dialog later through DismissDialogCallback.
            controller.availability.registerReceiver(controller.getClientId().getApplicationContext(), new DismissDialogCallback(this, createDialog));
        } else {
            controller.onUnresolvable(connectionResult, request.getClientId());
        }
    }

    ResolutionRunnable(ResolutionController controller, ResolutionRequest request) {
        this.controller = controller;
        this.request = request;
    }
}
