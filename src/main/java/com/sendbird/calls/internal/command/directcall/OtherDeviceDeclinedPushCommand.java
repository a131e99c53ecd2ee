/*
 * Wraps a DeclineResponse as an internal command for a call declined on another device, exposing
 * both the response and its call id.
 */
package com.sendbird.calls.internal.command.directcall;

import com.sendbird.calls.internal.command.InternalCommand;

import kotlin.jvm.internal.Intrinsics;

public final class OtherDeviceDeclinedPushCommand implements InternalCommand {
    private final String callId;
    private final DeclineResponse declineResponse;

    public OtherDeviceDeclinedPushCommand(DeclineResponse declineResponse) {
        Intrinsics.checkNotNullParameter(declineResponse, "declineResponse");
        this.declineResponse = declineResponse;
        // The call id is copied once at construction, so later reads return this value rather than
        // asking the response again.
        this.callId = declineResponse.getCallId();
    }

    public final DeclineResponse getDeclineResponse$calls_release() {
        return this.declineResponse;
    }

    public final String getCallId$calls_release() {
        return this.callId;
    }
}
