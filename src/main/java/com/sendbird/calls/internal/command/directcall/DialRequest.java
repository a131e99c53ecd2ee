/*
 * Describes an outgoing dial command whose command and type come from the CALL and DIAL constants
 * passed to DirectCallRequest. getDataObject turns the callee, media flags, custom items,
 * capabilities and optional chat channel into JSON. Optional parts are left out rather than sent
 * empty, except capabilities, which are always written.
 */
package com.sendbird.calls.internal.command.directcall;

import com.sendbird.calls.SendBirdChatOptions;
import com.sendbird.calls.internal.command.Constants;
import com.sendbird.calls.internal.command.DirectCallRequest;
import com.sendbird.calls.internal.model.Capability;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

public final class DialRequest extends DirectCallRequest {
    private final String calleeId;
    private final boolean isVideoCall;
    private final boolean audioConstraints;
    private final boolean videoConstraints;
    private final Map<String, String> customItems;
    private final List<Capability> capabilities;
    private final SendBirdChatOptions sendBirdChatOptions;
    private final boolean isAckRequired;

    /**
     * capabilities must be non-null, since getDataObject iterates it without a check. The wildcard
     * list is only cast to List<Capability>, so the caller's list is kept, not copied.
     */
    public DialRequest(String calleeId, boolean isVideoCall, boolean audioConstraints, boolean videoConstraints, Map<String, String> customItems, List<? extends Capability> capabilities, SendBirdChatOptions sendBirdChatOptions) {
        super(Constants.Companion.getCALL$calls_release(), Constants.Companion.getTYPE_DIAL$calls_release());
        this.calleeId = calleeId;
        this.isVideoCall = isVideoCall;
        this.audioConstraints = audioConstraints;
        this.videoConstraints = videoConstraints;
        this.customItems = customItems;
        this.capabilities = (List<Capability>) capabilities;
        this.sendBirdChatOptions = sendBirdChatOptions;
        // Fixed true, so isAckRequired reports true for every dial.
        this.isAckRequired = true;
    }

    @Override
    public boolean isAckRequired() {
        return this.isAckRequired;
    }

    @Override
    public JsonObject getDataObject() {
        JsonObject obj = new JsonObject();
        obj.addProperty("callee_id", this.calleeId);
        obj.addProperty("is_video_call", this.isVideoCall);
        JsonObject constraints = new JsonObject();
        constraints.addProperty("audio", this.audioConstraints);
        constraints.addProperty("video", this.videoConstraints);
        obj.add("constraints", (JsonElement)constraints);
        Map<String, String> customItems = this.customItems;
        // A null map and an empty map both skip custom_items entirely, so an empty object is never
        // sent. For example, {"k":"v"} yields "custom_items":{"k":"v"}.
        if (customItems != null && !customItems.isEmpty()) {
            JsonObject customItems2 = new JsonObject();

            for (Map.Entry<String, String> item : this.customItems.entrySet()) {
                customItems2.addProperty(item.getKey(), item.getValue());
            }

            obj.add("custom_items", (JsonElement)customItems2);
        }

        // Written even when empty, so a dial with no capabilities carries "capabilities":[]. Each
        // entry is the text from capability.toString().
        JsonArray capabilities = new JsonArray();

        for (Capability capability : this.capabilities) {
            capabilities.add(capability.toString());
        }

        obj.add("capabilities", (JsonElement)capabilities);
        SendBirdChatOptions chatOptions = this.sendBirdChatOptions;
        // sb_chat is added only when both the options and their channel URL are non-null, so
        // options without a URL add nothing.
        if (chatOptions != null) {
            String channelUrl = chatOptions.getChannelUrl$calls_release();
            if (channelUrl != null) {
                JsonObject sbChatOptions = new JsonObject();
                sbChatOptions.addProperty("channel_url", channelUrl);
                obj.add("sb_chat", (JsonElement)sbChatOptions);
            }
        }

        return obj;
    }
}
