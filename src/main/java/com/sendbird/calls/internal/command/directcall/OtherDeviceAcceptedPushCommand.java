/*
 * Represents the push reporting that the call was accepted on another device, tagged with the call
 * category and the other-device-accepted type.
 */
package com.sendbird.calls.internal.command.directcall;

import com.sendbird.calls.internal.command.Constants;
import com.sendbird.calls.internal.command.DirectCallPushCommand;

import kotlin.jvm.internal.Intrinsics;

public final class OtherDeviceAcceptedPushCommand extends DirectCallPushCommand {
    public OtherDeviceAcceptedPushCommand() {
        super(Constants.Companion.getCALL$calls_release(), Constants.Companion.getTYPE_OTHER_DEVICE_ACCEPTED$calls_release());
    }

    public OtherDeviceAcceptedPushCommand(String callId) {
        super(Constants.Companion.getCALL$calls_release(), Constants.Companion.getTYPE_OTHER_DEVICE_ACCEPTED$calls_release());
        Intrinsics.checkNotNullParameter(callId, "callId");
        // The id is stored through the inherited setter only after the null check, so a null
        // callId throws before anything is recorded.
        super.setCallId$calls_release(callId);
    }
}
