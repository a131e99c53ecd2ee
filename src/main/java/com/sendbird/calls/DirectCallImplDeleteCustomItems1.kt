/*
 * Reports a failure to the optional custom-items handler with null items, null keys and an
 * exception built from the shown string argument.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.CustomItemsHandler
import kotlin.jvm.internal.Lambda

internal class DirectCallImplDeleteCustomItems1(
    val handler: CustomItemsHandler?
) : Lambda<Unit?>(0), () -> Unit? {

    override fun invoke(): Unit? {
        val customItemsHandler = handler
        return customItemsHandler?.onResult(null, null, SendBirdException.getSendBirdException("callId"))
    }
}
