/*
 * Builds an authenticated GET for a user's direct-call history. The constructor puts the user id,
 * passed through urlEncodeUTF8, into /v1/users/{id}/calls. getPayload turns the role, end-result
 * filter, page size and paging token into a query string, with decodeString supplying the
 * separator placed after each end result. getResponseClass names DirectCallLogListResponse as the
 * type for the reply.
 */
package com.sendbird.calls.internal.command.directcall;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.View;

import com.sendbird.calls.DirectCallEndResult;
import com.sendbird.calls.DirectCallUserRole;
import com.sendbird.calls.internal.command.ApiRequest;
import com.sendbird.calls.internal.command.Respondable;
import com.sendbird.calls.internal.util.ExtensionsKt;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DirectCallLogListRequest
        implements ApiRequest, Respondable<DirectCallLogListResponse> {
    /**
     * Subtracted after the per-call offset, so a stored char c decodes to c + offset - 128.
     */
    private static int charShift = 128;
    private final DirectCallUserRole myRole;
    private final List<DirectCallEndResult> endResults;
    private final int limit;
    private final String nextToken;
    private final String url;
    private final HttpRequestMethod method;
    private final boolean isSessionTokenRequired;

    public DirectCallLogListRequest(String myUserId, DirectCallUserRole myRole, List<? extends DirectCallEndResult> endResults, int limit, String nextToken) {
        this.myRole = myRole;
        this.endResults = (List<DirectCallEndResult>) endResults;
        this.limit = limit;
        this.nextToken = nextToken;
        this.url = "/v1/users/" + ExtensionsKt.urlEncodeUTF8(myUserId) + "/calls";
        this.method = HttpRequestMethod.GET;
        this.isSessionTokenRequired = true;
    }

    @Override
    public String getShortLivedToken() {
        return ApiRequest.DefaultImpls.getShortLivedToken(this);
    }

    @Override
    public String getUrl() {
        return this.url;
    }

    @Override
    public HttpRequestMethod getMethod() {
        return this.method;
    }

    @Override
    public boolean isSessionTokenRequired() {
        return this.isSessionTokenRequired;
    }

    @Override
    public String getPayload() {
        Map<String, String> params = new HashMap<>();
        params.put("type", "direct_call");
        // type and limit are always sent. role, end_result and next are sent only when present,
        // and an empty end-result list is treated like null.
        params.put("limit", String.valueOf(this.limit));
        DirectCallUserRole myRole = this.myRole;
        if (myRole != null) {
            params.put("role", myRole.toString());
        }

        List<DirectCallEndResult> endResults = this.endResults;
        if (endResults != null && !endResults.isEmpty()) {
            StringBuilder sb = new StringBuilder();

            for (DirectCallEndResult endResult : this.endResults) {
                sb.append(endResult.toString());
                // Only the sign of the maximum volume is used; it is folded into the offset passed
                // to decodeString.
                float maxVolume = AudioTrack.getMaxVolume();
                sb.append(decodeString(false, 1 - View.MeasureSpec.getSize(0), 1 - TextUtils.getTrimmedLength(""), new char[]{'\0'}, 173 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern());
            }

            // Drop the trailing separator
            sb.deleteCharAt(sb.length() - 1);
            params.put("end_result", sb.toString());
        }

        String nextToken = this.nextToken;
        if (nextToken != null) {
            params.put("next", nextToken);
        }

        return ExtensionsKt.toQueryString(params);
    }

    // Decodes a string constant stored shifted, rotated and optionally reversed
    private static String decodeString(boolean reverse, int length, int rotation, char[] chars, int offset) {
        // Each char is first shifted by offset and then reduced by charShift, before any rotation
        // or reversal.
        char[] decoded = new char[length];
        for (int index = 0; index < length; index++) {
            decoded[index] = (char) (chars[index] + offset);
            decoded[index] -= charShift;
        }
        // Rotates left by rotation places: with length 5 and rotation 2, "abcde" becomes "cdeab".
        // A rotation greater than length makes arraycopy throw IndexOutOfBoundsException.
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(decoded, 0, copy, 0, length);
            System.arraycopy(copy, 0, decoded, length - rotation, rotation);
            System.arraycopy(copy, rotation, decoded, 0, length - rotation);
        }
        // Reversal runs last, on the already rotated text.
        if (reverse) {
            char[] reversed = new char[length];
            for (int index = 0; index < length; index++) {
                reversed[index] = decoded[length - index - 1];
            }
            decoded = reversed;
        }
        return new String(decoded);
    }

    @Override
    public Class<DirectCallLogListResponse> getResponseClass() {
        return DirectCallLogListResponse.class;
    }
}
