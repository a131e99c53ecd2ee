/*
 * When invoked, gives the custom-items handler no items, no keys and an exception built from code
 * 1800208.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.CustomItemsHandler
import kotlin.jvm.internal.Lambda

internal class DirectCallImplUpdateCustomItems3(
    private val handler: CustomItemsHandler?
): Lambda<Unit?>(0), () -> Unit? {
    override fun invoke(): Unit? =
        handler?.onResult(null, null,
            SendBirdException.getSendBirdException(1800208))
}
