/*
 * Sends the optional custom-items handler a null result, null keys and an exception from a fixed
 * error code, or does nothing without a handler.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.CustomItemsHandler
import kotlin.jvm.internal.Lambda

internal class DirectCallImplDeleteCustomItems22(
    val handler: CustomItemsHandler?
) : Lambda<Unit?>(0), () -> Unit? {

    override fun invoke(): Unit? {
        val customItemsHandler = handler
        return customItemsHandler?.onResult(null, null, SendBirdException.getSendBirdException(1800208))
    }
}
