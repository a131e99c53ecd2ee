package com.sendbird.calls.internal.client;

import com.sendbird.calls.internal.command.Command;

import java.util.ArrayList;
import java.util.List;

import app.location.Intrinsics;
import app.location.MigrationProducer;
import app.location.RecorderState;

/**
 * Fans each command out to every registered listener, in registration order, while holding the
 * list lock.
 */
public final class EventDispatcher {

    private final List<MigrationProducer<Command, RecorderState>> listeners = new ArrayList<>();

    public final void listen$calls_release(MigrationProducer listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    public final void dispatch$calls_release(Command command) {
        Intrinsics.checkNotNullParameter(command, "command");
        // Holding the lock during dispatch means a listener that registers another listener from
        // its callback runs on the same thread and re-enters; any other thread calling listen
        // blocks until dispatch finishes.
        synchronized (listeners) {
            for (MigrationProducer<Command, RecorderState> migrationProducer : listeners)
                migrationProducer.invoke(command);
            RecorderState v = RecorderState.VALUE;
        }
    }

}
