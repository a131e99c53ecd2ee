/*
 * Turns JSON from the server, given as raw strings or parsed objects, into typed Command
 * instances, or null when the input cannot be parsed or matches no known kind. API replies go
 * through parseApiCommand, which checks for an error body first, then a "cmd" envelope, then the
 * response class that the originating request declares. Push messages go through parsePushCommand.
 * It sends anything whose "call_type" equals the room call type to parseRoomPushCommand and
 * everything else to parseDirectCallPushCommand. Those two read the envelope fields, merge them
 * into the payload object, and choose the target class by comparing "cmd" and "type" against
 * values from Constants. One static Gson instance, reached through getGson, does all
 * deserialization.
 */
package com.sendbird.calls.internal.command;

import com.sendbird.calls.internal.command.directcall.AcceptPushCommand;
import com.sendbird.calls.internal.command.directcall.AcceptResponse;
import com.sendbird.calls.internal.command.directcall.AliveResponse;
import com.sendbird.calls.internal.command.directcall.AnswerPushCommand;
import com.sendbird.calls.internal.command.directcall.AudioStatusPushCommand;
import com.sendbird.calls.internal.command.directcall.CancelPushCommand;
import com.sendbird.calls.internal.command.directcall.CancelResponse;
import com.sendbird.calls.internal.command.directcall.CandidatePushCommand;
import com.sendbird.calls.internal.command.directcall.ConnectionLostPushCommand;
import com.sendbird.calls.internal.command.directcall.ConnectionLostResponse;
import com.sendbird.calls.internal.command.directcall.DeclinePushCommand;
import com.sendbird.calls.internal.command.directcall.DeclineResponse;
import com.sendbird.calls.internal.command.directcall.DeleteCustomItemsPushCommand;
import com.sendbird.calls.internal.command.directcall.DialPushCommand;
import com.sendbird.calls.internal.command.directcall.DialReceivedPushCommand;
import com.sendbird.calls.internal.command.directcall.DialResponse;
import com.sendbird.calls.internal.command.directcall.EndPushCommand;
import com.sendbird.calls.internal.command.directcall.EndResponse;
import com.sendbird.calls.internal.command.directcall.HoldPushCommand;
import com.sendbird.calls.internal.command.directcall.HoldResponse;
import com.sendbird.calls.internal.command.directcall.NoAnswerPushCommand;
import com.sendbird.calls.internal.command.directcall.NoAnswerResponse;
import com.sendbird.calls.internal.command.directcall.OfferPushCommand;
import com.sendbird.calls.internal.command.directcall.OtherDeviceAcceptedPushCommand;
import com.sendbird.calls.internal.command.directcall.RecordingStatusPushCommand;
import com.sendbird.calls.internal.command.directcall.RemoveCandidatesPushCommand;
import com.sendbird.calls.internal.command.directcall.TimeoutPushCommand;
import com.sendbird.calls.internal.command.directcall.TimeoutResponse;
import com.sendbird.calls.internal.command.directcall.TurnChangedPushCommand;
import com.sendbird.calls.internal.command.directcall.UnknownEndPushCommand;
import com.sendbird.calls.internal.command.directcall.UnknownEndResponse;
import com.sendbird.calls.internal.command.directcall.UpdateCustomItemsPushCommand;
import com.sendbird.calls.internal.command.directcall.VideoStatusPushCommand;
import com.sendbird.calls.internal.command.room.RoomDeleteCustomItemsPushCommand;
import com.sendbird.calls.internal.command.room.RoomUpdateCustomItemsPushCommand;
import com.sendbird.calls.internal.command.room.event.ParticipantAudioStatusChangedPushCommand;
import com.sendbird.calls.internal.command.room.event.ParticipantConnectedPushCommand;
import com.sendbird.calls.internal.command.room.event.ParticipantDisconnectedPushCommand;
import com.sendbird.calls.internal.command.room.event.ParticipantEnteredPushCommand;
import com.sendbird.calls.internal.command.room.event.ParticipantExitedPushCommand;
import com.sendbird.calls.internal.command.room.event.ParticipantVideoStatusChangedPushCommand;
import com.sendbird.calls.internal.command.room.event.RoomDeletedPushCommand;
import com.sendbird.calls.internal.command.room.event.RoomInvitationAcceptedPushCommand;
import com.sendbird.calls.internal.command.room.event.RoomInvitationCanceledPushCommand;
import com.sendbird.calls.internal.command.room.event.RoomInvitationDeclinedPushCommand;
import com.sendbird.calls.internal.command.room.event.RoomInvitationReceivedPushCommand;
import com.sendbird.calls.internal.command.room.event.RoomInvitationSentPushCommand;
import com.sendbird.calls.internal.util.ExtensionsKt;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Final holder whose state is only static; callers reach the parsing methods through the Companion
 * singleton.
 */
public final class CommandFactory {

    /**
     * Single shared instance; the Companion has no fields of its own, so the only state all calls
     * share is the static Gson below.
     */
    public static final Companion Companion = new Companion();
    private static final Gson gson;

    static {
        // Built once at class load; Gson instances can be shared across threads, so pushes and API
        // replies parsed at the same time can use this one.
        gson = new Gson();
    }

    public static final class Companion {

        /**
         * Private so that the static Companion field stays the only instance.
         */
        private Companion() {
        }

        /**
         * Parses a reply to an API request. Returns null for unparseable JSON, for a reply with
         * neither an error flag nor "cmd" when the request is not Respondable, and for any
         * exception during conversion, which is printed. Example: {"error":true,...} becomes
         * ErrorResponse; a body with "cmd" is routed as a push whatever the request is; a plain
         * body for a Respondable request becomes its declared response class.
         */
        public final Command parseApiCommand$calls_release(final Request request, final String json) {
            final JsonObject jsonObject = parseJson(json);
            if (jsonObject == null) {
                return null;
            } else {
                try {
                    // The error flag is checked before "cmd" so an error body is never dispatched
                    // as a push. A non-boolean "error" value makes getAsBoolean throw, which ends
                    // in the catch with null; a missing or false flag falls through.
                    final boolean isErrorRes = jsonObject.has("error") && jsonObject.get("error").getAsBoolean();
                    if (isErrorRes) {
                        return getGson$calls_release().fromJson((JsonElement) jsonObject, ErrorResponse.class);
                    } else if (jsonObject.has("cmd")) {
                        // A body carrying "cmd" is parsed like a push without looking at the
                        // request, so a Respondable request's response class is not used on this
                        // path.
                        return parseDirectCallPushCommand$calls_release(jsonObject);
                    } else if (!(request instanceof Respondable)) {
                        // Without a Respondable request there is no target class to deserialize
                        // into.
                        return null;
                    } else {
                        final Class responseClass = ((Respondable) request).getResponseClass();
                        // Deserializes from the original string, not the parsed tree, into the
                        // class the request names; if that object is not an ApiResponse the cast
                        // throws and the catch returns null.
                        return (Command) (ApiResponse) getGson$calls_release().fromJson(json, responseClass);
                    }
                } catch (Exception e) {
                    // Exceptions are printed to standard error and swallowed, so callers must
                    // handle a null result.
                    e.printStackTrace();
                    return null;
                }
            }
        }

        /**
         * Entry point for a push delivered as text. Invalid JSON or a top level that is not an
         * object gives null from parseJson; exceptions while routing are swallowed without a stack
         * trace, unlike in parseApiCommand.
         */
        public final Command parsePushCommand$calls_release(final String json) {
            final JsonObject jsonObject;
            if ((jsonObject = this.parseJson(json)) != null) {
                try {
                    // Only an exact, case-sensitive match of "call_type" with the room constant
                    // chooses the room parser; a missing or different call_type goes to the
                    // direct-call parser. A call_type that is not a primitive, such as an object,
                    // throws in getAsString and the result is null.
                    if (jsonObject.has("call_type") && jsonObject.get("call_type").getAsString().equals(Constants.Companion.getCALL_TYPE_ROOM$calls_release())) {
                        return this.parseRoomPushCommand(jsonObject);
                    } else {
                        return this.parseDirectCallPushCommand$calls_release(jsonObject);
                    }
                } catch (Exception e) {
                    return null;
                }
            }
            return null;
        }

        /**
         * Same routing as the String overload, for callers that already hold a parsed object. The
         * direct-call parser adds keys in place to this object's payload member, so the caller's
         * tree is changed.
         */
        public final Command parsePushCommand$calls_release(final JsonObject jsonObject) {
            try {
                return jsonObject.has("call_type") && jsonObject.get("call_type").getAsString().equals(Constants.Companion.getCALL_TYPE_ROOM$calls_release()) ? parseRoomPushCommand(jsonObject) : parseDirectCallPushCommand$calls_release(jsonObject);
            } catch (Exception e) {
                return null;
            }
        }

        /**
         * Maps a direct-call envelope to a command class in two levels: "cmd" picks a group, then
         * "type" picks the class within that group. Any cmd and type pair not listed below returns
         * null, and exceptions are printed and also give null.
         */
        public final Command parseDirectCallPushCommand$calls_release(final JsonObject obj) {
            try {
                // A login acknowledgement is recognised by "type" alone, before the error and cmd
                // checks, so it is parsed from the whole object rather than from the payload.
                boolean isLoginAck = obj.has("type") && "login".equals(obj.get("type").getAsString());
                if (isLoginAck) {
                    return Companion.getGson$calls_release().fromJson((JsonElement) obj, LoginPushCommand.class);
                }
                // Error replies are also parsed from the whole object. This check matters for
                // pushes that arrive here directly, because parseApiCommand has already filtered
                // out errors in API replies.
                final boolean isErrorRes = obj.has("error") && obj.get("error").getAsBoolean();
                if (isErrorRes) {
                    return Companion.getGson$calls_release().fromJson((JsonElement) obj, ErrorResponse.class);
                }
                // Absent envelope fields get defaults, empty strings for the ids, cmd and type and
                // -1 for sequence_number, so the addProperty calls below always have a value to
                // write.
                final String requestId = obj.has("request_id") ? obj.get("request_id").getAsString() : "";
                final String cmd = obj.has("cmd") ? obj.get("cmd").getAsString() : "";
                final String type = obj.has("type") ? obj.get("type").getAsString() : "";
                final String messageId = obj.has("message_id") ? obj.get("message_id").getAsString() : "";
                // getAsInt throws on a non-numeric value, which ends in the catch with null.
                final int sequenceNumber = obj.has("sequence_number") ? obj.get("sequence_number").getAsInt() : -1;
                // getAsJsonObject returns the same object that obj holds, so the properties added
                // below change the caller's tree; a missing payload gets a fresh empty object
                // instead. A payload that is not an object throws and the result is null.
                final JsonObject payload = obj.has("payload") ? obj.get("payload").getAsJsonObject() : new JsonObject();
                final JsonObject deliveryInfo = obj.has("delivery_info") ? obj.get("delivery_info").getAsJsonObject() : new JsonObject();
                // Envelope fields are copied into the payload so the command classes can read them.
                payload.addProperty("request_id", requestId);
                payload.addProperty("message_id", messageId);
                payload.addProperty("sequence_number", sequenceNumber);
                payload.add("delivery_info", deliveryInfo);
                // Call-control group: for most actions both the acknowledgement (an _ACK type,
                // parsed into a Response class) and the server push are mapped here, giving two
                // entries per action.
                if (cmd.equals(Constants.Companion.getCALL$calls_release())) {
                    if (type.equals(Constants.Companion.getTYPE_DIAL_ACK$calls_release())) {
                        return Companion.getGson$calls_release().fromJson((JsonElement) payload, DialResponse.class);
                    } else if (type.equals(Constants.Companion.getTYPE_DIAL$calls_release())) {
                        return Companion.getGson$calls_release().fromJson((JsonElement) payload, DialPushCommand.class);
                    } else if (type.equals(Constants.Companion.getTYPE_DIAL_RCV$calls_release())) {
                        return Companion.getGson$calls_release().fromJson((JsonElement) payload, DialReceivedPushCommand.class);
                    } else if (type.equals(Constants.Companion.getTYPE_CANCEL_ACK$calls_release())) {
                        return Companion.getGson$calls_release().fromJson((JsonElement) payload, CancelResponse.class);
                    } else if (type.equals(Constants.Companion.getTYPE_CANCEL$calls_release())) {
                        return Companion.getGson$calls_release().fromJson((JsonElement) payload, CancelPushCommand.class);
                    } else if (type.equals(Constants.Companion.getTYPE_ACCEPT_ACK$calls_release())) {
                        return Companion.getGson$calls_release().fromJson((JsonElement) payload, AcceptResponse.class);
                    } else if (type.equals(Constants.Companion.getTYPE_ACCEPT$calls_release())) {
                        return Companion.getGson$calls_release().fromJson((JsonElement) payload, AcceptPushCommand.class);
                    } else if (type.equals(Constants.Companion.getTYPE_OTHER_DEVICE_ACCEPTED$calls_release())) {
                        return Companion.getGson$calls_release().fromJson((JsonElement) payload, OtherDeviceAcceptedPushCommand.class);
                    } else if (type.equals(Constants.Companion.getTYPE_DECLINE_ACK$calls_release())) {
                        return Companion.getGson$calls_release().fromJson((JsonElement) payload, DeclineResponse.class);
                    } else if (type.equals(Constants.Companion.getTYPE_DECLINE$calls_release())) {
                        return Companion.getGson$calls_release().fromJson((JsonElement) payload, DeclinePushCommand.class);
                    } else if (type.equals(Constants.Companion.getTYPE_END_ACK$calls_release())) {
                        return Companion.getGson$calls_release().fromJson((JsonElement) payload, EndResponse.class);
                    } else if (type.equals(Constants.Companion.getTYPE_END$calls_release())) {
                        return Companion.getGson$calls_release().fromJson((JsonElement) payload, EndPushCommand.class);
                    } else if (type.equals(Constants.Companion.getTYPE_NO_ANSWER_ACK$calls_release())) {
                        return Companion.getGson$calls_release().fromJson((JsonElement) payload, NoAnswerResponse.class);
                    } else if (type.equals(Constants.Companion.getTYPE_NO_ANSWER$calls_release())) {
                        return Companion.getGson$calls_release().fromJson((JsonElement) payload, NoAnswerPushCommand.class);
                    } else if (type.equals(Constants.Companion.getTYPE_TIMEOUT_ACK$calls_release())) {
                        return Companion.getGson$calls_release().fromJson((JsonElement) payload, TimeoutResponse.class);
                    } else if (type.equals(Constants.Companion.getTYPE_TIMEOUT$calls_release())) {
                        return Companion.getGson$calls_release().fromJson((JsonElement) payload, TimeoutPushCommand.class);
                    } else if (type.equals(Constants.Companion.getTYPE_CONNECTION_LOST_ACK$calls_release())) {
                        return Companion.getGson$calls_release().fromJson((JsonElement) payload, ConnectionLostResponse.class);
                    } else if (type.equals(Constants.Companion.getTYPE_CONNECTION_LOST$calls_release())) {
                        return Companion.getGson$calls_release().fromJson((JsonElement) payload, ConnectionLostPushCommand.class);
                    } else if (type.equals(Constants.Companion.getTYPE_UNKNOWN_END_ACK$calls_release())) {
                        return Companion.getGson$calls_release().fromJson((JsonElement) payload, UnknownEndResponse.class);
                    } else if (type.equals(Constants.Companion.getTYPE_UNKNOWN_END$calls_release())) {
                        return Companion.getGson$calls_release().fromJson((JsonElement) payload, UnknownEndPushCommand.class);
                    } else if (type.equals(Constants.Companion.getTYPE_TURN_CHANGED$calls_release())) {
                        return Companion.getGson$calls_release().fromJson((JsonElement) payload, TurnChangedPushCommand.class);
                    } else if (type.equals(Constants.Companion.getTYPE_HOLD_ACK$calls_release())) {
                        return Companion.getGson$calls_release().fromJson((JsonElement) payload, HoldResponse.class);
                    } else if (type.equals(Constants.Companion.getTYPE_HOLD$calls_release())) {
                        return Companion.getGson$calls_release().fromJson((JsonElement) payload, HoldPushCommand.class);
                    }
                } else if (cmd.equals(Constants.Companion.getSGNL$calls_release())) {
                    // Signalling group, selected by the SGNL cmd value; only the five types listed
                    // produce a command.
                    if (type.equals(Constants.Companion.getTYPE_OFFER$calls_release())) {
                        return Companion.getGson$calls_release().fromJson((JsonElement) payload, OfferPushCommand.class);
                    } else if (type.equals(Constants.Companion.getTYPE_ANSWER$calls_release())) {
                        return Companion.getGson$calls_release().fromJson((JsonElement) payload, AnswerPushCommand.class);
                    } else if (type.equals(Constants.Companion.getTYPE_CANDIDATE$calls_release())) {
                        return Companion.getGson$calls_release().fromJson((JsonElement) payload, CandidatePushCommand.class);
                    } else if (type.equals(Constants.Companion.getTYPE_REMOVE_CANDIDATE$calls_release())) {
                        return Companion.getGson$calls_release().fromJson((JsonElement) payload, RemoveCandidatesPushCommand.class);
                    } else if (type.equals(Constants.Companion.getTYPE_ALIVE_ACK$calls_release())) {
                        return Companion.getGson$calls_release().fromJson((JsonElement) payload, AliveResponse.class);
                    }
                } else if (cmd.equals(Constants.Companion.getCOMM$calls_release())) {
                    // COMM group with five types. The custom-items update and delete type values
                    // are also checked by parseRoomPushCommand, which maps them to room classes,
                    // so which class results depends only on the call_type routing.
                    if (type.equals(Constants.Companion.getTYPE_AUDIO$calls_release())) {
                        return Companion.getGson$calls_release().fromJson((JsonElement) payload, AudioStatusPushCommand.class);
                    } else if (type.equals(Constants.Companion.getTYPE_VIDEO$calls_release())) {
                        return Companion.getGson$calls_release().fromJson((JsonElement) payload, VideoStatusPushCommand.class);
                    } else if (type.equals(Constants.Companion.getTYPE_CUSTOM_ITEMS_UPDATE$calls_release())) {
                        return Companion.getGson$calls_release().fromJson((JsonElement) payload, UpdateCustomItemsPushCommand.class);
                    } else if (type.equals(Constants.Companion.getTYPE_CUSTOM_ITEMS_DELETE$calls_release())) {
                        return Companion.getGson$calls_release().fromJson((JsonElement) payload, DeleteCustomItemsPushCommand.class);
                    } else if (type.equals(Constants.Companion.getTYPE_RECORDING$calls_release())) {
                        return Companion.getGson$calls_release().fromJson((JsonElement) payload, RecordingStatusPushCommand.class);
                    }
                } else if (cmd.equals(Constants.Companion.getUTIL$calls_release())) {
                    // UTIL group recognises one type, mapped to UploadLogsPushCommand; any other
                    // UTIL type gives null.
                    if (type.equals(Constants.Companion.getTYPE_LOG$calls_release())) {
                        return Companion.getGson$calls_release().fromJson((JsonElement) payload, UploadLogsPushCommand.class);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached when no branch matched or after an exception was printed.
            return null;
        }

        /**
         * Parses a room envelope. Unlike the direct-call parser it requires "version",
         * "message_id", "call_type", "type" and "payload": JsonObject.get returns null for a
         * missing key, so the chained call throws and the catch returns null without printing.
         * Only "type" selects the class; there is no cmd level.
         */
        private final Command parseRoomPushCommand(final JsonObject jsonObject) {
            try {
                final int version = jsonObject.get("version").getAsInt();
                final String messageId = jsonObject.get("message_id").getAsString();
                final String callType = jsonObject.get("call_type").getAsString();
                final String type = jsonObject.get("type").getAsString();
                JsonObject payload = jsonObject.get("payload").getAsJsonObject();
                if (payload == null) {
                    payload = new JsonObject();
                }
                // The envelope values are handed to ExtensionsKt.addNullable with the payload
                // before the type dispatch, so anything it adds is present when Gson reads the
                // payload.
                ExtensionsKt.addNullable(payload, "version", version);
                ExtensionsKt.addNullable(payload, "message_id", messageId);
                ExtensionsKt.addNullable(payload, "call_type", callType);
                ExtensionsKt.addNullable(payload, "type", type);
                // Fourteen room types are recognised; any other type value falls through to the
                // final null.
                if (type.equals(Constants.Companion.getTYPE_PARTICIPANT_ENTERED$calls_release())) {
                    return getGson$calls_release().fromJson((JsonElement) payload, ParticipantEnteredPushCommand.class);
                } else if (type.equals(Constants.Companion.getTYPE_PARTICIPANT_CONNECTED$calls_release())) {
                    return getGson$calls_release().fromJson((JsonElement) payload, ParticipantConnectedPushCommand.class);
                } else if (type.equals(Constants.Companion.getTYPE_PARTICIPANT_EXITED$calls_release())) {
                    return getGson$calls_release().fromJson((JsonElement) payload, ParticipantExitedPushCommand.class);
                } else if (type.equals(Constants.Companion.getTYPE_PARTICIPANT_AUDIO_STATUS_CHANGED$calls_release())) {
                    return getGson$calls_release().fromJson((JsonElement) payload, ParticipantAudioStatusChangedPushCommand.class);
                } else if (type.equals(Constants.Companion.getTYPE_PARTICIPANT_VIDEO_STATUS_CHANGED$calls_release())) {
                    return getGson$calls_release().fromJson((JsonElement) payload, ParticipantVideoStatusChangedPushCommand.class);
                } else if (type.equals(Constants.Companion.getTYPE_PARTICIPANT_DISCONNECTED$calls_release())) {
                    return getGson$calls_release().fromJson((JsonElement) payload, ParticipantDisconnectedPushCommand.class);
                } else if (type.equals(Constants.Companion.getTYPE_CUSTOM_ITEMS_UPDATE$calls_release())) {
                    return getGson$calls_release().fromJson((JsonElement) payload, RoomUpdateCustomItemsPushCommand.class);
                } else if (type.equals(Constants.Companion.getTYPE_CUSTOM_ITEMS_DELETE$calls_release())) {
                    return getGson$calls_release().fromJson((JsonElement) payload, RoomDeleteCustomItemsPushCommand.class);
                } else if (type.equals(Constants.Companion.getTYPE_ROOM_DELETED$calls_release())) {
                    return getGson$calls_release().fromJson((JsonElement) payload, RoomDeletedPushCommand.class);
                } else if (type.equals(Constants.Companion.getTYPE_INVITATION_SENT$calls_release())) {
                    return getGson$calls_release().fromJson((JsonElement) payload, RoomInvitationSentPushCommand.class);
                } else if (type.equals(Constants.Companion.getTYPE_INVITATION_CANCELED$calls_release())) {
                    return getGson$calls_release().fromJson((JsonElement) payload, RoomInvitationCanceledPushCommand.class);
                } else if (type.equals(Constants.Companion.getTYPE_INVITATION_RECEIVED$calls_release())) {
                    return getGson$calls_release().fromJson((JsonElement) payload, RoomInvitationReceivedPushCommand.class);
                } else if (type.equals(Constants.Companion.getTYPE_INVITATION_ACCEPTED$calls_release())) {
                    return getGson$calls_release().fromJson((JsonElement) payload, RoomInvitationAcceptedPushCommand.class);
                } else if (type.equals(Constants.Companion.getTYPE_INVITATION_DECLINED$calls_release())) {
                    return getGson$calls_release().fromJson((JsonElement) payload, RoomInvitationDeclinedPushCommand.class);
                }
            } catch (Exception e) {
                return null;
            }

            return null;
        }


        /**
         * Returns the top-level object or null. Malformed JSON and valid JSON whose root is not an
         * object, for example "[1]" or "42", both end in the catch with the stack trace printed.
         */
        private final JsonObject parseJson(final String json) {
            try {
                final JsonElement jsonElement = JsonParser.parseString(json);
                return jsonElement.getAsJsonObject();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        /**
         * Accessor for the shared Gson, so callers outside this class can deserialize with the
         * same settings.
         */
        public final Gson getGson$calls_release() {
            return CommandFactory.gson;
        }

    }

}
