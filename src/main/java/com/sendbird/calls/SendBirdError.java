/*
 * Turns the SDK's numeric error codes into message text for users. The public int constants name
 * every code, and the single INSTANCE resolves a code to text through a switch in getErrorString.
 * For the two invalid-parameter codes it fills a parameter name into the text. Codes with no case,
 * such as ERR_NOT_FOUND or ERR_LOCAL_PARTICIPANT_KICKED_OUT, resolve to an empty message.
 * SendBirdException's companion calls this lookup for every exception it builds, so the message an
 * app sees for a code comes from here.
 */
package com.sendbird.calls;

import kotlin.jvm.internal.Intrinsics;

public final class SendBirdError {

    /**
     * Each code is a compile-time constant so it can serve as a case label below. Codes that both
     * have cases must keep distinct values or the switch stops compiling. Callers compiled against
     * these constants keep the inlined old value until they are rebuilt.
     */
    public final static int DIAL_CANCELED = 1800100;
    public final static int MY_USER_ID_NOT_ALLOWED = 1800101;
    public final static int ERR_REQUEST_FAILED = 1800200;
    /**
     * ERR_INVALID_PARAMS through ERR_UNIQUE_CONSTRAINT have no case in getErrorString, and neither
     * do ERR_MISSING_PARAMS, ERR_UNKNOWN_ERROR or any 1400xxx code. An exception built from one of
     * them therefore carries only the detail passed to getSendBirdExceptionWithMessage, or no text
     * at all.
     */
    public final static int ERR_INVALID_PARAMS = 400100;
    public final static int ERR_INVALID_REQUEST = 1400123;
    public final static int ERR_SERVER_INTERNAL_ERROR = 1400999;
    public final static int ERR_NOT_ALLOWED = 401120;
    public final static int ERR_NOT_AUTHORIZED = 401121;
    public final static int ERR_NOT_FOUND = 400200;
    public final static int ERR_FREE_PLAN_ENDED = 400800;
    public final static int ERR_UNIQUE_CONSTRAINT = 400201;
    public final static int USER_NOT_AUTHENTICATED = 1800303;
    public final static int ERR_QUERY_IN_PROGRESS = 1800206;
    public final static int ERR_REQUEST_FAILED_DUE_TO_WEBSOCKET_CONNECTION_LOST = 1800204;
    public final static int ERR_NO_RESPONSE_DUE_TO_TIMEOUT = 1800203;
    public final static int ERR_MALFORMED_DATA = 1800208;
    public final static int ERR_WRONG_RESPONSE = 1800205;
    public final static int INTERNAL_SERVER_ERROR = 1800207;
    public final static int INVALID_PARAMETER_VALUE = 1800300;
    public final static int INVALID_PARAMETER_TYPE = 1800301;
    public final static int INSTANCE_NOT_INITIALIZED = 1800302;
    public final static int ERR_NO_PERMISSION = 1400105;
    public final static int ERR_INVALID_CALL_STATUS = 1400101;
    public final static int ERR_CALLEE_DOES_NOT_EXIST = 1400103;
    public final static int ERR_CALLEE_NEVER_AUTHENTICATE = 1400106;
    public final static int ERR_DIAL_MYSELF = 1400104;
    public final static int ERR_CALL_DOES_NOT_EXIST = 1400102;
    public final static int ERR_UNKNOWN_ERROR = 500999;
    public final static int ERR_MISSING_PARAMS = 400111;
    public final static int ERR_PARTICIPANTS_LIMIT_EXCEEDED_IN_ROOM = 1400120;
    public final static int ERR_INVALID_PARTICIPANT_ID = 1400121;
    public final static int ERR_CLIENT_ID_ALREADY_EXISTS = 1400122;
    public final static int ERR_ENDPOINT_TO_SEND_STREAM_ALREADY_EXISTS = 1400124;
    public final static int ERR_INVALID_ROOM = 1400126;
    public final static int CAMERA_ALREADY_SWITCHING = 1800400;
    public final static int ERR_CAMERA_SWITCH = 1800401;
    public final static int ERR_CHANGING_AUDIO_DEVICE = 1800402;
    public final static int ERR_CAPTURE_NOT_ALLOWED_ON_AUDIO_CALL = 1800600;
    public final static int ERR_VIDEO_VIEW_NOT_READY = 1800601;
    public final static int ERR_VIDEO_CALL_NOT_CONNECTED_YET = 1800602;
    public final static int FAILED_TO_GET_IMAGE_FROM_THE_MEDIA_STREAM = 1800603;
    public final static int ERR_CALL_NOT_CONNECTED_YET = 1800610;
    public final static int ERR_WRONG_RECORDING_TYPE_FOR_AUDIO_CALL = 1800611;
    public final static int ERR_RECORDING_ALREADY_IN_PROGRESS = 1800612;
    public final static int ERR_FAILED_TO_OPEN_FILE = 1800613;
    public final static int ERR_FAILED_TO_START_RECORDING = 1800614;
    public final static int ERR_FAILED_TO_STOP_RECORDING = 1800615;
    public final static int ERR_NOT_SUPPORTED_OS_VERSION_FOR_RECORDING = 1800616;
    public final static int ERR_MEDIA_STREAM_NOT_ALLOWED_ON_HOLD = 1800631;
    public final static int ERR_SCREEN_SHARE_RESTRICTED_FROM_AUDIO_CALL = 1800620;
    public final static int ERR_SCREEN_SHARE_REQUEST_BEFORE_CALL_IS_CONNECTED = 1800621;
    public final static int ERR_SCREEN_SHARE_ALREADY_IN_PROGRESS = 1800622;
    public final static int ERR_NO_SCREEN_SHARE_EXISTS = 1800623;
    public final static int ERR_NOT_SUPPORTED_OS_VERSION_FOR_SCREEN_SHARE = 1800624;

    /**
     * Every room code has a message case below except ERR_LOCAL_PARTICIPANT_KICKED_OUT, which
     * resolves to empty text.
     */
    public final static int ERR_PARTICIPANT_ALREADY_IN_ROOM = 1800700;
    public final static int ERR_ENTERING_ROOM_STILL_IN_PROGRESS = 1800701;
    public final static int ERR_PARTICIPANT_NOT_IN_ROOM = 1800702;
    public final static int ERR_FAILED_TO_ESTABLISH_CONNECTION_TO_SEND_STREAM = 1800704;
    public final static int ERR_FAILED_TO_ESTABLISH_CONNECTION_TO_RECEIVE_STREAM = 1800705;
    public final static int ERR_LOCAL_PARTICIPANT_LOST_CONNECTION = 1800706;
    public final static int ERR_LOCAL_PARTICIPANT_KICKED_OUT = 1800707;

    /**
     * All three hold messages below end with a trailing space, and that space stays in any text
     * built from them.
     */
    public final static int ERR_CALL_ALREADY_ON_HOLD = 1800801;
    public final static int ERR_CALL_NOT_PUT_ON_HOLD_BY_LOCAL_USER = 1800802;
    public final static int ERR_ANOTHER_CALL_IN_PROGRESS = 1800803;

    /**
     * Sole instance, reached from SendBirdException's companion; the private constructor below
     * stops any other instance being made outside this class.
     */
    public static final SendBirdError INSTANCE = new SendBirdError();

    private SendBirdError() {
    }

    /**
     * Lookup without a parameter name: it passes an empty name, so the two invalid-parameter
     * messages come out with no name in them; SendBirdException uses this overload for plain code
     * lookups.
     */
    public final String getErrorString$calls_release(int code) {
        return getErrorString$calls_release(code, "");
    }

    /**
     * Returns the message for code; only the INVALID_PARAMETER_VALUE and INVALID_PARAMETER_TYPE
     * cases read invalidParameter, and every other code ignores it.
     */
    public final String getErrorString$calls_release(int code, String invalidParameter) {
        // A null name is rejected here with a thrown exception before the switch runs, even for
        // codes that never use the name.
        Intrinsics.checkNotNullParameter(invalidParameter, "invalidParameter");
        String message;
        switch (code) {
            // Listed first but taken only when no case label matches, because Java checks every
            // label before falling to default; any unmapped code ends here with an empty message.
            default:
                message = "";
                break;
            case SendBirdError.DIAL_CANCELED:
                message = "Call canceled before receiving a callback.";
                break;
            case SendBirdError.MY_USER_ID_NOT_ALLOWED:
                message = "The caller can't dial their own user ID.";
                break;
            case SendBirdError.ERR_REQUEST_FAILED:
                message = "The http request failed.";
                break;
            case SendBirdError.ERR_WRONG_RESPONSE:
                message = "The response contains an unexpected object type of data.";
                break;
            case SendBirdError.ERR_QUERY_IN_PROGRESS:
                message = "The previous query is still in progress.";
                break;
            case SendBirdError.ERR_REQUEST_FAILED_DUE_TO_WEBSOCKET_CONNECTION_LOST:
                message = "The request failed because the websocket connection is lost.";
                break;
            case SendBirdError.ERR_NO_RESPONSE_DUE_TO_TIMEOUT:
                message = "The request failed to receive a response due to timeout.";
                break;
            case SendBirdError.ERR_MALFORMED_DATA:
                message = "The data format of the response is invalid.";
                break;
            case SendBirdError.INTERNAL_SERVER_ERROR:
                message = "An internal server error has occurred.";
                break;
            case SendBirdError.INVALID_PARAMETER_VALUE:
                // Appends the fixed text to the name; for example, invalidParameter userId gives
                // "userId is an invalid or empty value."
                message = Intrinsics.stringPlus(invalidParameter, " is an invalid or empty value.");
                break;
            case SendBirdError.INVALID_PARAMETER_TYPE:
                // The name goes in the middle; for example, callId gives "The data type of callId
                // is invalid."
                message = "The data type of " + invalidParameter + " is invalid.";
                break;
            case SendBirdError.INSTANCE_NOT_INITIALIZED:
                message = "SendBirdCall instance not initialized.";
                break;
            // From here on the unqualified constant names refer to the same fields as the
            // SendBirdError-qualified names above.
            case USER_NOT_AUTHENTICATED:
                message = "The user is not authenticated.";
                break;
            case CAMERA_ALREADY_SWITCHING:
                message = "Camera is already switching.";
                break;
            case ERR_CAMERA_SWITCH:
                message = "A camera switch error has occurred.";
                break;
            case ERR_CHANGING_AUDIO_DEVICE:
                message = "An error occurred while changing audio device.";
                break;
            case ERR_CAPTURE_NOT_ALLOWED_ON_AUDIO_CALL:
                message = "Capturing a video view isn't allowed while on an audio call.";
                break;
            case ERR_VIDEO_VIEW_NOT_READY:
                message = "A video view isn't ready to be captured.";
                break;
            case ERR_VIDEO_CALL_NOT_CONNECTED_YET:
                message = "A video call isn't connected yet therefore can't capture a video view.";
                break;
            case FAILED_TO_GET_IMAGE_FROM_THE_MEDIA_STREAM:
                message = "An error occurred while getting an image form the video stream.";
                break;
            case ERR_CALL_NOT_CONNECTED_YET:
                message = "A call isn’t connected yet therefore can’t start media recording.";
                break;
            case ERR_WRONG_RECORDING_TYPE_FOR_AUDIO_CALL:
                message = "A wrong recording type is selected in an audio call.";
                break;
            case ERR_RECORDING_ALREADY_IN_PROGRESS:
                message = "An ongoing recording session is already in progress.";
                break;
            case ERR_FAILED_TO_OPEN_FILE:
                message = "Couldn't open a recording file due to an error.";
                break;
            case ERR_FAILED_TO_START_RECORDING:
                message = "Couldn't start a recording session due to an error.";
                break;
            case ERR_FAILED_TO_STOP_RECORDING:
                message = "Coudln't stop a recording session due to an error.";
                break;
            case ERR_NOT_SUPPORTED_OS_VERSION_FOR_RECORDING:
                message = "The operating system version doesn't support media recording.";
                break;
            case ERR_MEDIA_STREAM_NOT_ALLOWED_ON_HOLD:
                message = "Screen sharing or any other actions that need media streaming as well as capturing screen aren't allowed while a call is on hold.";
                break;
            case ERR_SCREEN_SHARE_RESTRICTED_FROM_AUDIO_CALL:
                message = "Screen share is restricted from audio calls.";
                break;
            case ERR_SCREEN_SHARE_REQUEST_BEFORE_CALL_IS_CONNECTED:
                message = "A call isn't connected yet, but the request for screen share has been made.";
                break;
            case ERR_SCREEN_SHARE_ALREADY_IN_PROGRESS:
                message = "The user is trying to share the screen while the previous request is still in progress.";
                break;
            case ERR_NO_SCREEN_SHARE_EXISTS:
                message = "Screen share doesn't exist but the request to stop sharing the screen has beem made.";
                break;
            case ERR_NOT_SUPPORTED_OS_VERSION_FOR_SCREEN_SHARE:
                message = "The operating system version doesn't support screen share.";
                break;
            case ERR_PARTICIPANT_ALREADY_IN_ROOM:
                message = "The participant is trying to enter the same room they're already in.";
                break;
            case ERR_ENTERING_ROOM_STILL_IN_PROGRESS:
                message = "The participant is trying to enter the room while the previous request is still in progress.";
                break;
            case ERR_PARTICIPANT_NOT_IN_ROOM:
                message = "The participant is not in the room and the request can't be processed.";
                break;
            case ERR_FAILED_TO_ESTABLISH_CONNECTION_TO_SEND_STREAM:
                message = "Couldn't establish a connection to send media streaming.";
                break;
            case ERR_FAILED_TO_ESTABLISH_CONNECTION_TO_RECEIVE_STREAM:
                message = "Couldn't establish a connection to receive media streaming.";
                break;
            case ERR_LOCAL_PARTICIPANT_LOST_CONNECTION:
                message = "The local participant exited the room due to lost connection.";
                break;
            case ERR_CALL_ALREADY_ON_HOLD:
                message = "The call is already on hold. ";
                break;
            case ERR_CALL_NOT_PUT_ON_HOLD_BY_LOCAL_USER:
                message = "A local user cannot remove a hold from a call that the user had not put on hold. ";
                break;
            case ERR_ANOTHER_CALL_IN_PROGRESS:
                message = "The active call is in progress. Cannot remove a hold from another call while there is an active call.";
                break;
        }
        // Never null, because every branch, default included, assigns a string literal or a
        // concatenation.
        return message;
    }

}
