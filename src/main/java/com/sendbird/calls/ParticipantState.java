package com.sendbird.calls;

import com.google.gson.annotations.SerializedName;

/**
 * A participant's state in a room, as the participant pushes report it.
 */
public enum ParticipantState {
    /**
     * Gson maps these lowercase names, so the Java constant names can change without breaking
     * parsing.
     */
    @SerializedName("entered")
    ENTERED,
    @SerializedName("connected")
    CONNECTED,
    @SerializedName("exited")
    EXITED
}
