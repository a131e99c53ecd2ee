/*
 * Holds the string constants that label commands and their types, plus one shared counter and
 * three log format strings. Four uppercase category names (CALL, SGNL, COMM, UTIL) sit beside
 * lowercase snake_case TYPE_* values. Many TYPE_* values come in pairs, where the second adds an
 * "_ack" suffix. CALL_TYPE_ROOM is set where it is declared, and every other field is set in the
 * static block, which runs once when the class is initialized. Only CALL, TYPE_TIMEOUT and
 * peerConnectionCounter are public; all other values are private and are read through the getters
 * of the single Companion instance.
 */
package com.sendbird.calls.internal.command;

import java.util.concurrent.atomic.AtomicInteger;

public final class Constants {

    /**
     * Single shared accessor instance, created before the static block runs; that order is
     * harmless because the Companion constructor reads no fields.
     */
    public static final Companion Companion = new Companion();
    /**
     * Set at its declaration rather than in the static block, so it already holds "room" before
     * the rest of the class is initialized.
     */
    private static final String CALL_TYPE_ROOM = "room";
    /**
     * Public, so callers can read it directly as well as through the Companion getter; both paths
     * give the same string.
     */
    public static final String CALL;
    /**
     * SGNL, COMM and UTIL are private uppercase category names, reachable only through Companion.
     */
    private static final String SGNL;
    private static final String COMM;
    private static final String UTIL;
    private static final String TYPE_ALIVE;
    private static final String TYPE_ALIVE_ACK;
    private static final String TYPE_ANSWER;
    private static final String TYPE_OFFER;
    private static final String TYPE_CANDIDATE;
    private static final String TYPE_REMOVE_CANDIDATE;
    private static final String TYPE_CUSTOM_ITEMS_UPDATE;
    private static final String TYPE_CUSTOM_ITEMS_DELETE;
    private static final String TYPE_DIAL;
    private static final String TYPE_DIAL_ACK;
    private static final String TYPE_DIAL_RCV;
    private static final String TYPE_ACCEPT;
    private static final String TYPE_ACCEPT_ACK;
    private static final String TYPE_CANCEL;
    private static final String TYPE_CANCEL_ACK;
    private static final String TYPE_CONNECTION_LOST;
    private static final String TYPE_CONNECTION_LOST_ACK;
    private static final String TYPE_DECLINE;
    private static final String TYPE_DECLINE_ACK;
    private static final String TYPE_END;
    private static final String TYPE_END_ACK;
    private static final String TYPE_NO_ANSWER;
    private static final String TYPE_NO_ANSWER_ACK;
    /**
     * One of only two public strings, alongside CALL; its acknowledgement pair TYPE_TIMEOUT_ACK
     * stays private.
     */
    public static final String TYPE_TIMEOUT;
    private static final String TYPE_TIMEOUT_ACK;
    private static final String TYPE_UNKNOWN_END;
    private static final String TYPE_UNKNOWN_END_ACK;
    private static final String TYPE_OTHER_DEVICE_ACCEPTED;
    private static final String TYPE_CONNECTED;
    private static final String TYPE_TURN_CHANGED;
    private static final String TYPE_AUDIO;
    private static final String TYPE_VIDEO;
    private static final String TYPE_RECORDING;
    private static final String TYPE_HOLD;
    private static final String TYPE_HOLD_ACK;
    private static final String TYPE_LOG;
    private static final String TYPE_PARTICIPANT_ENTERED;
    private static final String TYPE_PARTICIPANT_CONNECTED;
    private static final String TYPE_PARTICIPANT_EXITED;
    private static final String TYPE_PARTICIPANT_AUDIO_STATUS_CHANGED;
    private static final String TYPE_PARTICIPANT_VIDEO_STATUS_CHANGED;
    private static final String TYPE_PARTICIPANT_DISCONNECTED;
    private static final String TYPE_ROOM_DELETED;
    private static final String TYPE_INVITATION_SENT;
    private static final String TYPE_INVITATION_RECEIVED;
    private static final String TYPE_INVITATION_CANCELED;
    private static final String TYPE_INVITATION_ACCEPTED;
    private static final String TYPE_INVITATION_DECLINED;
    /**
     * Mutable shared state: one AtomicInteger for the whole process, so increments made from
     * different threads are not lost. The field is final, so the reference cannot change, but the
     * count it holds can.
     */
    public static final AtomicInteger peerConnectionCounter;
    /**
     * Format strings with a single %s slot wrapped in literal double quotes; for example,
     * String.format(LOG_PREFIX_SDP, "x") yields "sdp:x" including the quotes.
     */
    private static final String LOG_PREFIX_SDP;
    private static final String LOG_PREFIX_PUSH_TOKEN;
    private static final String LOG_PREFIX_ICE_CANDIDATE;

    static {
        // Values are assigned here rather than at declaration, so they are set once during class
        // initialization, and the JVM completes that initialization before any other thread can
        // read them.
        CALL = "CALL";
        SGNL = "SGNL";
        COMM = "COMM";
        UTIL = "UTIL";
        // Event type names follow: a base name and, for many, a matching "_ack" name, e.g. "dial"
        // with "dial_ack", and "dial_rcv" as a third variant.
        TYPE_ALIVE = "alive";
        TYPE_ALIVE_ACK = "alive_ack";
        TYPE_ANSWER = "answer";
        TYPE_OFFER = "offer";
        TYPE_CANDIDATE = "candidate";
        TYPE_REMOVE_CANDIDATE = "remove_candidate";
        TYPE_CUSTOM_ITEMS_UPDATE = "custom_items_update";
        TYPE_CUSTOM_ITEMS_DELETE = "custom_items_delete";
        TYPE_DIAL = "dial";
        TYPE_DIAL_ACK = "dial_ack";
        TYPE_DIAL_RCV = "dial_rcv";
        TYPE_ACCEPT = "accept";
        TYPE_ACCEPT_ACK = "accept_ack";
        TYPE_CANCEL = "cancel";
        TYPE_CANCEL_ACK = "cancel_ack";
        TYPE_CONNECTION_LOST = "connection_lost";
        TYPE_CONNECTION_LOST_ACK = "connection_lost_ack";
        TYPE_DECLINE = "decline";
        TYPE_DECLINE_ACK = "decline_ack";
        TYPE_END = "end";
        TYPE_END_ACK = "end_ack";
        TYPE_NO_ANSWER = "no_answer";
        TYPE_NO_ANSWER_ACK = "no_answer_ack";
        TYPE_TIMEOUT = "timeout";
        TYPE_TIMEOUT_ACK = "timeout_ack";
        TYPE_UNKNOWN_END = "unknown_end";
        TYPE_UNKNOWN_END_ACK = "unknown_end_ack";
        TYPE_OTHER_DEVICE_ACCEPTED = "other_device_accepted";
        TYPE_CONNECTED = "connected";
        TYPE_TURN_CHANGED = "turn_changed";
        TYPE_AUDIO = "audio";
        TYPE_VIDEO = "video";
        TYPE_RECORDING = "recording";
        TYPE_HOLD = "hold";
        TYPE_HOLD_ACK = "hold_ack";
        TYPE_LOG = "log";
        // The participant, room and invitation types have no "_ack" counterpart.
        TYPE_PARTICIPANT_ENTERED = "participant_entered";
        TYPE_PARTICIPANT_CONNECTED = "participant_connected";
        TYPE_PARTICIPANT_EXITED = "participant_exited";
        TYPE_PARTICIPANT_AUDIO_STATUS_CHANGED = "participant_audio_status_changed";
        TYPE_PARTICIPANT_VIDEO_STATUS_CHANGED = "participant_video_status_changed";
        TYPE_PARTICIPANT_DISCONNECTED = "participant_disconnected";
        TYPE_ROOM_DELETED = "room_deleted";
        TYPE_INVITATION_SENT = "invitation_sent";
        TYPE_INVITATION_RECEIVED = "invitation_received";
        TYPE_INVITATION_CANCELED = "invitation_canceled";
        TYPE_INVITATION_ACCEPTED = "invitation_accepted";
        TYPE_INVITATION_DECLINED = "invitation_declined";
        // The counter begins at 0 on class load, and nothing in this class resets it.
        peerConnectionCounter = new AtomicInteger(0);
        // Each prefix contains exactly one %s, so String.format needs one argument; extra
        // arguments are ignored, and a missing one throws MissingFormatArgumentException.
        LOG_PREFIX_SDP = "\"sdp:%s\"";
        LOG_PREFIX_PUSH_TOKEN = "\"push_token:%s\"";
        LOG_PREFIX_ICE_CANDIDATE = "\"ice_candidate:%s\"";
    }

    /**
     * Only way to read the private constants from outside; the private constructor makes
     * Constants.Companion the sole instance.
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * Returns "room", the one constant set at its declaration instead of in the static block.
         */
        public final String getCALL_TYPE_ROOM$calls_release() {
            return Constants.CALL_TYPE_ROOM;
        }

        /**
         * Returns the same string as the public field CALL, so either access path can be used.
         */
        public final String getCALL$calls_release() {
            return Constants.CALL;
        }

        public final String getSGNL$calls_release() {
            return Constants.SGNL;
        }

        public final String getCOMM$calls_release() {
            return Constants.COMM;
        }

        public final String getUTIL$calls_release() {
            return Constants.UTIL;
        }

        /**
         * Each getter from here on returns its field unchanged; the _ACK variants give the base
         * name with "_ack" appended, e.g. TYPE_ALIVE_ACK gives "alive_ack".
         */
        public final String getTYPE_ALIVE$calls_release() {
            return Constants.TYPE_ALIVE;
        }

        public final String getTYPE_ALIVE_ACK$calls_release() {
            return Constants.TYPE_ALIVE_ACK;
        }

        public final String getTYPE_ANSWER$calls_release() {
            return Constants.TYPE_ANSWER;
        }

        public final String getTYPE_OFFER$calls_release() {
            return Constants.TYPE_OFFER;
        }

        public final String getTYPE_CANDIDATE$calls_release() {
            return Constants.TYPE_CANDIDATE;
        }

        public final String getTYPE_REMOVE_CANDIDATE$calls_release() {
            return Constants.TYPE_REMOVE_CANDIDATE;
        }

        public final String getTYPE_CUSTOM_ITEMS_UPDATE$calls_release() {
            return Constants.TYPE_CUSTOM_ITEMS_UPDATE;
        }

        public final String getTYPE_CUSTOM_ITEMS_DELETE$calls_release() {
            return Constants.TYPE_CUSTOM_ITEMS_DELETE;
        }

        public final String getTYPE_DIAL$calls_release() {
            return Constants.TYPE_DIAL;
        }

        public final String getTYPE_DIAL_ACK$calls_release() {
            return Constants.TYPE_DIAL_ACK;
        }

        public final String getTYPE_DIAL_RCV$calls_release() {
            return Constants.TYPE_DIAL_RCV;
        }

        public final String getTYPE_ACCEPT$calls_release() {
            return Constants.TYPE_ACCEPT;
        }

        public final String getTYPE_ACCEPT_ACK$calls_release() {
            return Constants.TYPE_ACCEPT_ACK;
        }

        public final String getTYPE_CANCEL$calls_release() {
            return Constants.TYPE_CANCEL;
        }

        public final String getTYPE_CANCEL_ACK$calls_release() {
            return Constants.TYPE_CANCEL_ACK;
        }

        public final String getTYPE_CONNECTION_LOST$calls_release() {
            return Constants.TYPE_CONNECTION_LOST;
        }

        public final String getTYPE_CONNECTION_LOST_ACK$calls_release() {
            return Constants.TYPE_CONNECTION_LOST_ACK;
        }

        public final String getTYPE_DECLINE$calls_release() {
            return Constants.TYPE_DECLINE;
        }

        public final String getTYPE_DECLINE_ACK$calls_release() {
            return Constants.TYPE_DECLINE_ACK;
        }

        public final String getTYPE_END$calls_release() {
            return Constants.TYPE_END;
        }

        public final String getTYPE_END_ACK$calls_release() {
            return Constants.TYPE_END_ACK;
        }

        public final String getTYPE_NO_ANSWER$calls_release() {
            return Constants.TYPE_NO_ANSWER;
        }

        public final String getTYPE_NO_ANSWER_ACK$calls_release() {
            return Constants.TYPE_NO_ANSWER_ACK;
        }

        /**
         * Duplicates the public TYPE_TIMEOUT field; both give "timeout".
         */
        public final String getTYPE_TIMEOUT$calls_release() {
            return Constants.TYPE_TIMEOUT;
        }

        public final String getTYPE_TIMEOUT_ACK$calls_release() {
            return Constants.TYPE_TIMEOUT_ACK;
        }

        public final String getTYPE_UNKNOWN_END$calls_release() {
            return Constants.TYPE_UNKNOWN_END;
        }

        public final String getTYPE_UNKNOWN_END_ACK$calls_release() {
            return Constants.TYPE_UNKNOWN_END_ACK;
        }

        public final String getTYPE_OTHER_DEVICE_ACCEPTED$calls_release() {
            return Constants.TYPE_OTHER_DEVICE_ACCEPTED;
        }

        public final String getTYPE_CONNECTED$calls_release() {
            return Constants.TYPE_CONNECTED;
        }

        public final String getTYPE_TURN_CHANGED$calls_release() {
            return Constants.TYPE_TURN_CHANGED;
        }

        public final String getTYPE_AUDIO$calls_release() {
            return Constants.TYPE_AUDIO;
        }

        public final String getTYPE_VIDEO$calls_release() {
            return Constants.TYPE_VIDEO;
        }

        public final String getTYPE_RECORDING$calls_release() {
            return Constants.TYPE_RECORDING;
        }

        public final String getTYPE_HOLD$calls_release() {
            return Constants.TYPE_HOLD;
        }

        public final String getTYPE_HOLD_ACK$calls_release() {
            return Constants.TYPE_HOLD_ACK;
        }

        public final String getTYPE_LOG$calls_release() {
            return Constants.TYPE_LOG;
        }

        /**
         * The participant getters return full snake_case event names such as
         * "participant_entered"; the status ones add "_audio_status_changed" or
         * "_video_status_changed".
         */
        public final String getTYPE_PARTICIPANT_ENTERED$calls_release() {
            return Constants.TYPE_PARTICIPANT_ENTERED;
        }

        public final String getTYPE_PARTICIPANT_CONNECTED$calls_release() {
            return Constants.TYPE_PARTICIPANT_CONNECTED;
        }

        public final String getTYPE_PARTICIPANT_EXITED$calls_release() {
            return Constants.TYPE_PARTICIPANT_EXITED;
        }

        public final String getTYPE_PARTICIPANT_AUDIO_STATUS_CHANGED$calls_release() {
            return Constants.TYPE_PARTICIPANT_AUDIO_STATUS_CHANGED;
        }

        public final String getTYPE_PARTICIPANT_VIDEO_STATUS_CHANGED$calls_release() {
            return Constants.TYPE_PARTICIPANT_VIDEO_STATUS_CHANGED;
        }

        public final String getTYPE_PARTICIPANT_DISCONNECTED$calls_release() {
            return Constants.TYPE_PARTICIPANT_DISCONNECTED;
        }

        public final String getTYPE_ROOM_DELETED$calls_release() {
            return Constants.TYPE_ROOM_DELETED;
        }

        public final String getTYPE_INVITATION_SENT$calls_release() {
            return Constants.TYPE_INVITATION_SENT;
        }

        public final String getTYPE_INVITATION_RECEIVED$calls_release() {
            return Constants.TYPE_INVITATION_RECEIVED;
        }

        public final String getTYPE_INVITATION_CANCELED$calls_release() {
            return Constants.TYPE_INVITATION_CANCELED;
        }

        public final String getTYPE_INVITATION_ACCEPTED$calls_release() {
            return Constants.TYPE_INVITATION_ACCEPTED;
        }

        public final String getTYPE_INVITATION_DECLINED$calls_release() {
            return Constants.TYPE_INVITATION_DECLINED;
        }

        /**
         * Returns the shared counter itself rather than its current value, so an increment made
         * through it changes the count every other caller sees.
         */
        public final AtomicInteger getPeerConnectionCounter$calls_release() {
            return Constants.peerConnectionCounter;
        }

        /**
         * Returns a format pattern, not a finished message; supply one argument, as in
         * String.format(getLOG_PREFIX_SDP$calls_release(), value).
         */
        public final String getLOG_PREFIX_SDP$calls_release() {
            return Constants.LOG_PREFIX_SDP;
        }

        public final String getLOG_PREFIX_PUSH_TOKEN$calls_release() {
            return Constants.LOG_PREFIX_PUSH_TOKEN;
        }

        /**
         * Same shape as the SDP and push-token patterns: one %s inside literal quotes, giving
         * "ice_candidate:<arg>" with the quotes.
         */
        public final String getLOG_PREFIX_ICE_CANDIDATE$calls_release() {
            return Constants.LOG_PREFIX_ICE_CANDIDATE;
        }
    }
}
