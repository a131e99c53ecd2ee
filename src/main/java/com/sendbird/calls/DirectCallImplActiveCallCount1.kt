/*
 * Zero-argument function object that always returns 0 when invoked and reads no state.
 */
package com.sendbird.calls

import kotlin.jvm.internal.Lambda

internal object DirectCallImplActiveCallCount1 : Lambda<Int>(0), () -> Int {

    override fun invoke(): Int {
        return 0
    }
}
