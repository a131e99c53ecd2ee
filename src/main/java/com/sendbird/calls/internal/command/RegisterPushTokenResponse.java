package com.sendbird.calls.internal.command;

/**
 * Reply to RegisterPushTokenRequest; it carries nothing the SDK reads, a success is all it reports.
 */
public final class RegisterPushTokenResponse implements ApiResponse {
}
