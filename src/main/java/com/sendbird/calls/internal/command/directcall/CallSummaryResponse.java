package com.sendbird.calls.internal.command.directcall;

import com.sendbird.calls.internal.command.ApiResponse;

/**
 * Reply to CallSummaryRequest; it carries nothing the SDK reads, a success is all it reports.
 */
public final class CallSummaryResponse implements ApiResponse {
}
