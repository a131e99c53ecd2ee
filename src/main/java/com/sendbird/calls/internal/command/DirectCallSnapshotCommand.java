/*
 * Pairs a call id with a DirectCallSnapshot as an internal command; it has no JSON key mapping of
 * its own.
 */
package com.sendbird.calls.internal.command;

import com.sendbird.calls.internal.model.DirectCallSnapshot;

import kotlin.jvm.internal.Intrinsics;

public final class DirectCallSnapshotCommand implements InternalCommand {

    private final String callId;
    private final DirectCallSnapshot snapshot;

    public DirectCallSnapshotCommand(String callId, DirectCallSnapshot snapshot) {
        Intrinsics.checkNotNullParameter(callId, "callId");
        this.callId = callId;
        // Only callId is checked, so snapshot may be null, and callers of getSnapshot must allow
        // for that.
        this.snapshot = snapshot;
    }

    public final String getCallId$calls_release() {
        return this.callId;
    }

    public final DirectCallSnapshot getSnapshot$calls_release() {
        return this.snapshot;
    }
}
