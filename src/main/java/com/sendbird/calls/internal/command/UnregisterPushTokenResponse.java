package com.sendbird.calls.internal.command;

/**
 * Reply to UnregisterPushTokenRequest; it carries nothing the SDK reads, a success is all it reports.
 */
public final class UnregisterPushTokenResponse implements ApiResponse {
}
