/*
 * Delivers the outcome of an audio-device selection to the caller's handler.
 * SelectAudioDeviceAction posts it through runOnThreadOption, with a null exception on success.
 */
package com.sendbird.calls.internal.room;

import com.sendbird.calls.SendBirdException;
import com.sendbird.calls.handler.CompletionHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SelectAudioDeviceResult extends Lambda<Unit> implements Function0<Unit> {
    final SendBirdException $e;
    final CompletionHandler $handler;

    /**
     * With no handler, nothing is called and null is returned instead of Unit.
     */
    public final Unit invoke() {
        Unit unit;
        CompletionHandler completionHandler = this.$handler;
        if (completionHandler != null) {
            completionHandler.onResult(this.$e);
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        return unit;
    }

    SelectAudioDeviceResult(CompletionHandler handler, SendBirdException e) {
        super(0);
        this.$handler = handler;
        this.$e = e;
    }
}
