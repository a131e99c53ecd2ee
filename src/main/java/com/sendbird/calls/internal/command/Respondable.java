package com.sendbird.calls.internal.command;

/**
 * A request whose HTTP reply is parsed into the given response class.
 */
public interface Respondable<T> {
    /**
     * Tells the parser which class to build from the reply, e.g. AuthenticateResponse.
     */
    Class<T> getResponseClass();
}
