/*
 * Runnable that sends one event to the service obtained from the client and then calls
 * onEventSent. Batch mode hands the work to the client's sendToService. Otherwise it calls
 * sendEvent or sendTaggedEvent on the service directly.
 */
package o;

import android.os.RemoteException;
import android.text.TextUtils;

final class SendEventTask implements Runnable {

    private final boolean batch;
    private final EventContext listener;
    private final boolean clearPayload;
    private final String tag;
    private final EventData event;
    private final EventServiceClient session;

    SendEventTask(EventServiceClient dispatcher, boolean batch, EventContext listener,
        boolean clearPayload, EventData event, String tag) {
        this.batch = batch;
        this.listener = listener;
        this.clearPayload = clearPayload;
        this.event = event;
        this.tag = tag;
        this.session = dispatcher;
    }

    @Override
    public final void run() {
        EventService service = EventServiceClient.getService(session);
        // When no service is available, the event is logged as discarded and the method returns
        // before onEventSent runs.
        if (service == null) {
            session.getHost().getLogger().logMessage(
                "Discarding data. Failed to send event to service");
            return;
        }
        if (this.batch) {
            Checks.verify(listener);
            // When clearPayload is set, null is passed in place of the event.
            session.sendToService(
                service, clearPayload ? null : event, listener);
        } else {
            try {

                // A null or empty tag takes the untagged call, which needs the listener. A tagged
                // call passes the host state instead.
                if (TextUtils.isEmpty(tag)) {
                    Checks.verify(listener);
                    service.sendEvent(event, listener);
                } else {
                    service.sendTaggedEvent(event, tag,
                            session.getHost().getState());
                }
            } catch (RemoteException e) {
                // The RemoteException is only logged, so onEventSent still runs afterwards.
                session.getHost().getLogger().logException(
                    "Failed to send event to the service", e);
            }
        }
        session.onEventSent();
    }

}
