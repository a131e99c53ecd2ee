/*
 * Names protocol capabilities: Gson serialises TURN_CHANGED as "turn_changed", and toString
 * returns the lowercase constant name.
 */
package com.sendbird.calls.internal.model

import com.google.gson.annotations.SerializedName
import java.util.Locale

internal enum class Capability {
    @SerializedName("turn_changed")
    TURN_CHANGED
    ;

    override fun toString(): String {
        return super.toString().lowercase(Locale.getDefault())
    }
}
