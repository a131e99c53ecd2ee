/*
 * Forwards incoming commands to the shared EventDispatcher. Push commands are first checked
 * against an EventDeDuplicator by message id, and a push already marked processed is logged and
 * dropped. Internal and general commands skip that check, and only the general path logs the
 * command's class name.
 */
package com.sendbird.calls.internal.client;

import android.content.Context;

import com.sendbird.calls.internal.command.Command;
import com.sendbird.calls.internal.command.InternalCommand;
import com.sendbird.calls.internal.command.PushCommand;
import com.sendbird.calls.internal.util.Logger;

import kotlin.jvm.internal.Intrinsics;

public final class EventReceiver {

    private final EventDeDuplicator deDuplicator;
    private final EventDispatcher eventDispatcher;

    public EventReceiver(Context context, EventDispatcher eventDispatcher) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(eventDispatcher, "eventDispatcher");
        this.eventDispatcher = eventDispatcher;
        deDuplicator = new EventDeDuplicator(context);
    }

    public final void onPushCommandReceived$calls_release(PushCommand command) {
        Intrinsics.checkNotNullParameter(command, "command");
        // A push whose message id is already recorded as processed never reaches the dispatcher's
        // listeners, so a redelivered push does not trigger its handling twice.
        if (deDuplicator.isProcessed$calls_release(command.getMessageId())) {
            Logger.v("[EventReceiver] onPushCommandReceived() => Ignored");
        } else {
            eventDispatcher.dispatch$calls_release(command);
        }
    }

    /**
     * Internal commands bypass both de-duplication and the command-name log line.
     */
    public final void dispatchInternalCommand$calls_release(InternalCommand command) {
        Intrinsics.checkNotNullParameter(command, "command");
        eventDispatcher.dispatch$calls_release(command);
    }

    public final void dispatch$calls_release(Command command) {
        Intrinsics.checkNotNullParameter(command, "command");
        Logger.v(Intrinsics.stringPlus("[EventReceiver] command: ", command.getClass().getSimpleName()));
        eventDispatcher.dispatch$calls_release(command);
    }

}
