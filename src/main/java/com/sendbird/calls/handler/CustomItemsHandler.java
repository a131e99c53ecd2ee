package com.sendbird.calls.handler;

import com.sendbird.calls.SendBirdException;

import java.util.List;
import java.util.Map;

/**
 * Called with the custom items after a change and the keys it touched, or with the error.
 */
public interface CustomItemsHandler {
    /**
     * Used alike for updating, deleting and fetching items, as Room shows.
     */
    void onResult(Map<String, String> customItems, List<String> affectedKeys, SendBirdException e);
}
