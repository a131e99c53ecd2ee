package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.DirectCallEndResult
import com.sendbird.calls.internal.command.Constants
import com.google.gson.JsonObject
import java.util.Locale

internal class TimeoutRequest(
    callId: String,
    private val reason: Reason
) : BaseEndRequest(Constants.CALL, Constants.TYPE_TIMEOUT, callId) {

    enum class Reason {
        ANSWER_NOT_RECEIVED, OFFER_NOT_RECEIVED, WEBRTC_NOT_CONNECTED
    }

    override fun getEndResult(): DirectCallEndResult = DirectCallEndResult.TIMED_OUT

    override fun getDataObject(): JsonObject {
        val dataObject = super.getDataObject()
        // The wire value is the enum name lowercased, e.g. ANSWER_NOT_RECEIVED becomes
        // "answer_not_received"; the root locale is used, so the device locale's casing
        // rules do not change it.
        dataObject.addProperty("reason", reason.toString().lowercase(Locale.ROOT))
        return dataObject
    }
}
