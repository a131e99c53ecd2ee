/*
 * When invoked, forwards the captured items map, affected keys and exception to the custom-items
 * handler, each possibly null, and is skipped without a handler.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.CustomItemsHandler
import kotlin.jvm.internal.Lambda

internal class DirectCallImplUpdateCustomItems2(
    private val handler: CustomItemsHandler?,
    private val result: MutableMap<String, String>?,
    private val affectedKeys: MutableList<String>?,
    private val exception: SendBirdException?
): Lambda<Unit?>(0), () -> Unit? {
    override fun invoke(): Unit? =
        handler?.onResult(result, affectedKeys, exception)
}
