/*
 * Hands a fetched custom-item map to an optional handler with no affected keys and no error.
 */
package com.sendbird.calls.internal.room

import com.sendbird.calls.handler.CustomItemsHandler

private class FetchCustomItemsResult(
    val handler: CustomItemsHandler?,
    val result: Map<String, String>?
) : () -> Unit? {

    override fun invoke(): Unit? {
        return handler?.onResult(result, null, null)
    }
}
