/*
 * Marks which side of a direct call a user is on.
 */
package com.sendbird.calls

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Locale

enum class DirectCallUserRole: Serializable {
    @SerializedName("dc_caller")
    CALLER,

    @SerializedName("dc_callee")
    CALLEE;

    override fun toString(): String {
        // The constant name is lowercased and prefixed, so CALLER becomes "dc_caller", the same
        // text as its Gson serialized name.
        return "dc_${super.toString().lowercase(Locale.getDefault())}"
    }
}
