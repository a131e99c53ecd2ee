/*
 * Holds a request URL, optional headers and the ResponseCallback for the reply. getHeaders returns
 * an empty map when no headers were given, or when they were null, so callers can iterate without
 * a null check.
 */
package app.location;

import java.util.Collections;
import java.util.Map;

final class QueryParams {
    private ResponseCallback callback;

    public final ResponseCallback getCallback() {
        return callback;
    }

    private String url;

    public final String getUrl() {
        return url;
    }

    private Map<String, String> headers;

    public final Map<String, String> getHeaders() {
        return (headers == null) ? Collections.emptyMap() : headers;
    }

    QueryParams(String url, ResponseCallback callback) {
        this.url = url;
        this.callback = callback;
    }

    QueryParams(String url, Map<String, String> headers, ResponseCallback callback) {
        this.url = url;
        this.headers = headers;
        this.callback = callback;
    }
}
