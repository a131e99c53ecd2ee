package com.sendbird.calls.internal.command;

import com.google.gson.annotations.SerializedName;

/**
 * Push: the server asks for the logs of the given level.
 */
public final class UploadLogsPushCommand extends CommonPushCommand {
    @SerializedName("log_level")
    private String logLevel;

    public final String getLogLevel() {
        return this.logLevel;
    }

    /**
     * The no-argument constructor fixes the command and type, so only log_level comes from the
     * JSON.
     */
    public UploadLogsPushCommand() {
        super(Constants.Companion.getUTIL$calls_release(), Constants.Companion.getTYPE_LOG$calls_release());
    }
}
