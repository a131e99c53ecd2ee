package com.sendbird.calls.internal.command;

/**
 * Reply to UploadLogsRequest; it carries nothing the SDK reads, a success is all it reports.
 */
public final class UploadLogsResponse implements ApiResponse {
}
