/*
 * Fans each command out to every registered listener in registration order, holding the listener
 * list's monitor so that registration and dispatch never run at the same time.
 */
package com.sendbird.calls.internal.client;

import com.sendbird.calls.internal.command.Command;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class EventDispatcher {

    private final List<Function1<Command, Unit>> listeners = new ArrayList<>();

    public final void listen$calls_release(Function1 listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    public final void dispatch$calls_release(Command command) {
        Intrinsics.checkNotNullParameter(command, "command");
        synchronized (listeners) {
            // Iterates over a snapshot copy, so a listener that registers another listener inside
            // invoke does not cause a ConcurrentModificationException; the new listener only sees
            // later commands.
            for (Function1<Command, Unit> migrationProducer : new ArrayList<>(listeners))
                migrationProducer.invoke(command);
            Unit v = Unit.INSTANCE;
        }
    }

}
