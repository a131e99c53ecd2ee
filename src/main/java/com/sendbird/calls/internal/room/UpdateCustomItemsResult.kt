/*
 * Forwards the result map, affected keys and exception together to an optional handler without
 * checking which are set; a null handler skips the call.
 */
package com.sendbird.calls.internal.room

import com.sendbird.calls.SendBirdException
import com.sendbird.calls.handler.CustomItemsHandler

private class UpdateCustomItemsResult(
    val handler: CustomItemsHandler?,
    val result: Map<String, String>?,
    val affectedKeys: List<String>?,
    val e: SendBirdException?
) : () -> Unit? {

    override fun invoke(): Unit? {
        return handler?.onResult(result, affectedKeys, e)
    }
}
