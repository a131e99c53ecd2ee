/*
 * Passes a deletion's result map and affected keys to an optional handler with no error, skipping
 * the call when the handler is null.
 */
package com.sendbird.calls.internal.room

import com.sendbird.calls.handler.CustomItemsHandler

private class DeleteCustomItemsResult(
    val handler: CustomItemsHandler?,
    val result: Map<String, String>?,
    val affectedKeys: List<String>?
) : () -> Unit? {

    override fun invoke(): Unit? {
        return handler?.onResult(result, affectedKeys, null)
    }
}
