/*
 * Reports success to the optional custom-items handler: it passes the stored result map and
 * affected keys, either possibly null, together with a null exception.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.CustomItemsHandler
import kotlin.jvm.internal.Lambda

internal class DirectCallImplDeleteCustomItems21(
    val handler: CustomItemsHandler?,
    val result: Map<String, String>?,
    val affectedKeys: List<String>?
) : Lambda<Unit?>(0), () -> Unit? {

    override fun invoke(): Unit? {
        val customItemsHandler = handler
        return customItemsHandler?.onResult(result, affectedKeys, null)
    }
}
