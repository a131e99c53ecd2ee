/*
 * Builds requests whose response bytes become text parsed into a JSONObject, with an optional
 * JSONObject body sent in its string form. Each constructor picks the method code and body text
 * and passes them to JsonRequest. parseNetworkResponse gets its charset argument from decode,
 * which rebuilds text from the static char table under a shared lock. Encoding and JSON failures
 * both come back as a ParseError response instead of being thrown.
 */
package app.location;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonObjectRequest extends JsonRequest<JSONObject> {
    private static char[] encoded = {22, 50, 86, 116, 109};

    /**
     * Method code 0 with no body.
     */
    public JsonObjectRequest(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(0, url, (String)null, listener, errorListener);
    }

    @Deprecated
    public JsonObjectRequest(String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Here the method code follows from whether a body exists, not from the caller.
        super(typeOf(jsonRequest), url, requestBodyOf(jsonRequest), listener, errorListener);
    }

    public JsonObjectRequest(int method, String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, requestBodyText(jsonRequest), listener, errorListener);
    }

    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // The decoded string goes in as the second argument of the charset lookup, and intern
            // hands back the pooled copy.
            String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers, decode(false, new int[]{0, 5, 0, 2}, new byte[]{1, 1, 1, 1, 0}).intern()));
            return Response.success(new JSONObject(jsonString), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JSONException je) {
            return Response.error(new ParseError(je));
        }
    }

    // Method code 1 when a body is sent, otherwise 0.
    private static int typeOf(JSONObject jsonRequest) {
        return jsonRequest == null ? 0 : 1;
    }

    private static String requestBodyOf(JSONObject jsonRequest) {
        return jsonRequest != null ? jsonRequest.toString() : null;
    }

    private static String requestBodyText(JSONObject jsonRequest) {
        return jsonRequest != null ? jsonRequest.toString() : null;
    }

    // Rebuilds a string from the packed character table: params holds start, length, shift and rotation.
    private static String decode(boolean reverse, int[] params, byte[] flags) {
        String str;
        char[] source;
        // The lock keeps threads from sharing the static DecodeState.index counter at the same
        // time.
        synchronized (DecodeState.lock) {
            int startPos = params[0];
            int len = params[1];
            int shift = params[2];
            int n = params[3];
            source = encoded;
            char[] data = new char[len];
            // params[0] plus params[1] must stay within the table, or arraycopy throws.
            System.arraycopy(source, startPos, data, 0, len);
            if (flags != null) {
                char value = 0;
                char[] tmp = new char[len];
                // Each output char is twice its input, plus one where the flag is 1, minus the
                // previous output char. For example, inputs 3 and 5 with flags 1 and 0 give 7,
                // then 10 minus 7 gives 3. flags needs at least len entries.
                for (DecodeState.index = 0; DecodeState.index < len; DecodeState.index++) {
                    if (flags[DecodeState.index] == 1) {
                        tmp[DecodeState.index] = (char) (((data[DecodeState.index] << 1) + 1) - value);
                    } else {
                        tmp[DecodeState.index] = (char) ((data[DecodeState.index] << 1) - value);
                    }
                    value = tmp[DecodeState.index];
                }
                data = tmp;
            }
            // Rotates left by n, so the first n chars move to the end: with n=2, abcde becomes
            // cdeab.
            if (n > 0) {
                char[] tmp = new char[len];
                System.arraycopy(data, 0, tmp, 0, len);
                System.arraycopy(tmp, 0, data, len - n, n);
                System.arraycopy(tmp, n, data, 0, len - n);
            }
            if (reverse) {
                char[] tmp2 = new char[len];
                for (DecodeState.index = 0; DecodeState.index < len; DecodeState.index++) {
                    tmp2[DecodeState.index] = data[(len - DecodeState.index) - 1];
                }
                data = tmp2;
            }
            // The shift is subtracted last, after rotation and reversal, and a zero or negative
            // shift skips this step.
            if (shift > 0) {
                for (DecodeState.index = 0; DecodeState.index < len; DecodeState.index++) {
                    data[DecodeState.index] = (char) (data[DecodeState.index] - shift);
                }
            }
            str = new String(data);
        }
        return str;
    }
}
