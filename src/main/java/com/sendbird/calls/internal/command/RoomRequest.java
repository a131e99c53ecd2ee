package com.sendbird.calls.internal.command;

/**
 * Base of the room requests sent over the HTTP API; they carry no short-lived token.
 */
public abstract class RoomRequest implements ApiRequest {
    /**
     * Uses ApiRequest's default, so room requests share its behaviour.
     */
    @Override
    public String getShortLivedToken() {
        return ApiRequest.DefaultImpls.getShortLivedToken(this);
    }
}
