package com.sendbird.calls.internal.command.directcall;

import com.sendbird.calls.DirectCallLog;
import com.sendbird.calls.internal.command.ApiResponse;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply to DirectCallLogListRequest: one page of call logs and the token of the next page
 * ("next", the same name the request sends it under).
 */
public final class DirectCallLogListResponse implements ApiResponse {
    /**
     * The no-arg constructor gives an empty list when "calls" is absent. An explicit JSON null is
     * stored as null.
     */
    @SerializedName("calls")
    private List<DirectCallLog> callLogs = new ArrayList<>();
    @SerializedName("next")
    private String nextToken;
    /**
     * Reads false when has_next is absent.
     */
    @SerializedName("has_next")
    private boolean hasNext;

    public final List<DirectCallLog> getCallLogs$calls_release() {
        return this.callLogs;
    }

    public final String getNextToken$calls_release() {
        return this.nextToken;
    }

    public final boolean hasNext() {
        return this.hasNext;
    }
}
