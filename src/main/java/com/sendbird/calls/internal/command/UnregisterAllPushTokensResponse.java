package com.sendbird.calls.internal.command;

/**
 * Reply to UnregisterAllPushTokensRequest; it carries nothing the SDK reads, a success is all it reports.
 */
public final class UnregisterAllPushTokensResponse implements ApiResponse {
}
