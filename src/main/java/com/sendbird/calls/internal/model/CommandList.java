/*
 * Carries a call's signaling record as Gson reads it: the ids, the user role, a snapshot, and the
 * signal sequence kept as raw JSON. Commands are not stored as objects; getCommands parses the raw
 * array each time it is called. getAcceptResponse, getDeclineResponse and toString each call it,
 * so every one of them parses the whole array again.
 */
package com.sendbird.calls.internal.model;

import com.sendbird.calls.DirectCallUserRole;
import com.sendbird.calls.internal.command.Command;
import com.sendbird.calls.internal.command.CommandFactory;
import com.sendbird.calls.internal.command.directcall.AcceptResponse;
import com.sendbird.calls.internal.command.directcall.DeclineResponse;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CommandList {

    @SerializedName("call_id")
    private final String callId;

    @SerializedName("caller_client_id")
    private final String callerClientId;

    @SerializedName("callee_client_id")
    private final String calleeClientId;

    @SerializedName("user_role")
    private DirectCallUserRole userRole;

    @SerializedName("signal_seq")
    private JsonArray commandsAsJson;

    @SerializedName("signal_snapshot")
    private DirectCallSnapshot snapshot;

    /**
     * The three ids keep these empty strings when the JSON has no such keys; userRole,
     * commandsAsJson and snapshot stay null in that case.
     */
    public CommandList() {
        this.callId = "";
        this.callerClientId = "";
        this.calleeClientId = "";
    }

    public final String getCallId() {
        return callId;
    }

    public final String getCallerClientId() {
        return callerClientId;
    }

    public final String getCalleeClientId() {
        return calleeClientId;
    }

    public final DirectCallUserRole getUserRole() {
        return userRole;
    }

    public final JsonArray getCommandsAsJson() {
        return commandsAsJson;
    }

    public final DirectCallSnapshot getSnapshot() {
        return snapshot;
    }

    /**
     * Returns a fresh list in array order. A null array gives an empty list, and entries the
     * factory answers with null are skipped rather than added.
     */
    public final List getCommands() {
        ArrayList<Command> arrayList = new ArrayList<>();
        try {
            JsonArray jsonArray = commandsAsJson;
            if (jsonArray != null) {
                for (JsonElement element : jsonArray) {
                    // An element that is not a JSON object throws here, and that exception is what
                    // stops the loop in the catch below.
                    JsonObject jsonObject = element.getAsJsonObject();
                    CommandFactory.Companion companion = CommandFactory.Companion;
                    Intrinsics.checkNotNullExpressionValue(jsonObject, "jsonObject");
                    Command command = companion.parseDirectCallPushCommand$calls_release(jsonObject);
                    if (command != null) {
                        arrayList.add(command);
                    }
                }
            }
        } catch (Exception ignored) {
            // a malformed entry ends parsing; the commands parsed so far are returned
        }
        return arrayList;
    }

    /**
     * Gives the first AcceptResponse in signal order, or null if none parses; for example, a
     * sequence [other, accept, accept] yields the second entry.
     */
    public final AcceptResponse getAcceptResponse() {
        for (Command it : (List<Command>) getCommands()) {
            if (it instanceof AcceptResponse) {
                return (AcceptResponse) it;
            }
        }
        return null;
    }

    public final DeclineResponse getDeclineResponse() {
        for (Command it : (List<Command>) getCommands()) {
            if (it instanceof DeclineResponse) {
                return (DeclineResponse) it;
            }
        }
        return null;
    }

    @Override
    public final String toString() {
        // Because this calls getCommands, printing the object parses the signal sequence.
        return "CommandList[callId: " + callId + ", " +
                "callerClientId: " + callerClientId + ", " +
                "calleeClientId: " + calleeClientId + ", " +
                "userRole: " + userRole + ", " +
                "Commands: " + getCommands() + "]";
    }
}
