package com.sendbird.calls.internal.command.directcall;

import com.sendbird.calls.internal.command.Constants;
import com.sendbird.calls.internal.command.DirectCallPushCommand;
import com.google.gson.annotations.SerializedName;
import java.util.List;
import java.util.Map;

/**
 * Push: custom items of the call were deleted.
 */
public final class DeleteCustomItemsPushCommand extends DirectCallPushCommand {
    /**
     * Unlike the status pushes, this one is not Sequential and carries no sequence number. The map
     * and the list stay null when the payload omits them.
     */
    @SerializedName("custom_items")
    private Map<String, String> customItems;
    @SerializedName("deleted")
    private List<String> deletedKeys;
    /**
     * Left at 0 when affected_at is absent.
     */
    @SerializedName("affected_at")
    private long affectedAt;

    public final Map<String, String> getCustomItems() {
        return this.customItems;
    }

    public final List<String> getDeletedKeys() {
        return this.deletedKeys;
    }

    public final long getAffectedAt() {
        return this.affectedAt;
    }

    public DeleteCustomItemsPushCommand() {
        super(Constants.Companion.getCOMM$calls_release(), Constants.Companion.getTYPE_CUSTOM_ITEMS_DELETE$calls_release());
    }
}
