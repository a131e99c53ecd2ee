/*
 * Lists how a direct call ended; Gson reads the annotated constants from their lowercase names.
 */
package com.sendbird.calls

import com.google.gson.annotations.SerializedName
import java.util.Locale

enum class DirectCallEndResult {

    @SerializedName("none")
    NONE,

    @SerializedName("no_answer")
    NO_ANSWER,

    @SerializedName("canceled")
    CANCELED,

    @SerializedName("declined")
    DECLINED,

    @SerializedName("completed")
    COMPLETED,

    @SerializedName("timed_out")
    TIMED_OUT,

    @SerializedName("connection_lost")
    CONNECTION_LOST,

    @SerializedName("unknown")
    UNKNOWN,

    /**
     * Unannotated, so Gson uses the constant name itself, such as "DIAL_FAILED".
     */
    DIAL_FAILED,
    ACCEPT_FAILED,
    OTHER_DEVICE_ACCEPTED;


    /**
     * Lowercases the name, so DIAL_FAILED prints as "dial_failed".
     */
    override fun toString(): String = super.toString().lowercase(Locale.getDefault())
}
