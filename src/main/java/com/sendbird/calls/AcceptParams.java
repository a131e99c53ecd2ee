/*
 * Holds the options used when accepting a call: call options and whether to hold an already active
 * call. The public setters delegate to the $calls_release setters and return this so calls can
 * chain.
 */
package com.sendbird.calls;

import kotlin.jvm.internal.Intrinsics;

public final class AcceptParams {


    private boolean holdActiveCall;

    public AcceptParams() {
    }

    /**
     * Rejects a null options object, while setCallOptions$calls_release stores whatever it gets.
     */
    public final  AcceptParams setCallOptions(CallOptions  callOptions) {
        Intrinsics.checkNotNullParameter(callOptions, "callOptions");
        setCallOptions$calls_release(callOptions);
        return this;
    }


    public final AcceptParams setHoldActiveCall(boolean holdActiveCall) {
        setHoldActiveCall$calls_release(holdActiveCall);
        return this;
    }

    /**
     * Stays null until a setter runs, since no default CallOptions is created here, unlike
     * DialParams.
     */
    private CallOptions callOptions;

    public final CallOptions getCallOptions() {
        return callOptions;
    }

    public final void setCallOptions$calls_release(CallOptions callOptions) {
       this.callOptions = callOptions;
    }

    public final boolean getHoldActiveCall() {
        return holdActiveCall;
    }

    public final void setHoldActiveCall$calls_release(boolean holdActiveCall) {
        this.holdActiveCall = holdActiveCall;
    }


}
