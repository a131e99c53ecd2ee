package com.sendbird.calls.internal.command;

/**
 * Reply to StatsLogRequest; it carries nothing the SDK reads, a success is all it reports.
 */
public final class StatsLogResponse implements ApiResponse {
}
