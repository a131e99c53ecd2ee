package com.sendbird.calls.internal.command.directcall;

import com.sendbird.calls.internal.command.ApiResponse;
import com.sendbird.calls.internal.model.CommandList;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply to CommandListRequest: one CommandList per call; an absent list reads as empty.
 */
public final class CommandListResponse implements ApiResponse {
    /**
     * Gson keeps this default when "signals" is absent, but it stores null when the key holds an
     * explicit JSON null.
     */
    @SerializedName("signals")
    private List<CommandList> commandLists = new ArrayList<>();

    /**
     * A null field yields a fresh empty list on each call, so anything added to it is not kept.
     */
    public final List<CommandList> getCommandLists$calls_release() {
        return this.commandLists == null ? new ArrayList<>() : this.commandLists;
    }
}
