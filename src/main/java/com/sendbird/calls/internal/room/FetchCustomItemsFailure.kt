/*
 * Reports a failed custom-item fetch to an optional handler with no items, no keys and an error
 * built from code 1800208; a null handler skips it.
 */
package com.sendbird.calls.internal.room

import com.sendbird.calls.SendBirdException
import com.sendbird.calls.handler.CustomItemsHandler

private class FetchCustomItemsFailure(
    private val handler: CustomItemsHandler?
) : () -> Unit? {

    override fun invoke(): Unit? {
        return handler?.onResult(
            null,
            null,
            SendBirdException.getSendBirdException(1800208)
        )
    }
}
