/*
 * Reports a failed custom-item deletion to an optional handler with no items, no keys and an error
 * built from code 1800208; a null handler means no call.
 */
package com.sendbird.calls.internal.room

import com.sendbird.calls.SendBirdException
import com.sendbird.calls.handler.CustomItemsHandler

private class DeleteCustomItemsFailure(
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
