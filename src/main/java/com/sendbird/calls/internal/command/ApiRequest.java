/*
 * Describes an HTTP API call by method, URL, whether a session token is needed and an optional
 * short-lived token; DefaultImpls gives implementers a null token.
 */
package com.sendbird.calls.internal.command;

public interface ApiRequest extends Request {

    enum HttpRequestMethod {
        GET, POST, PUT, DELETE
    }

    String getShortLivedToken();

    HttpRequestMethod getMethod();

    String getUrl();

    boolean isSessionTokenRequired();

    final class DefaultImpls {
        public static String getShortLivedToken(ApiRequest request) {
            return null;
        }
    }

}
