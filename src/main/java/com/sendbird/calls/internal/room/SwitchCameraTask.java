/*
 * Reports a failed camera switch to the handler with error code 1800401. switchCamera posts it
 * through runOnThreadOption when the participant ID has no endpoint or client.
 */
package com.sendbird.calls.internal.room;

import com.sendbird.calls.SendBirdException;
import com.sendbird.calls.handler.CompletionHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SwitchCameraTask extends Lambda<Unit> implements Function0<Unit> {
    final CompletionHandler $handler;

    /**
     * With no handler, nothing is called and null is returned instead of Unit.
     */
    public final Unit invoke() {
        Unit unit;
        CompletionHandler completionHandler = this.$handler;
        if (completionHandler != null) {
            completionHandler.onResult(SendBirdException.Companion.getSendBirdException$calls_release(1800401));
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        return unit;
    }

    SwitchCameraTask(CompletionHandler handler) {
        super(0);
        this.$handler = handler;
    }
}
