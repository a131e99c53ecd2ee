package com.sendbird.calls.internal.room.endpoint.state;

import com.sendbird.calls.internal.util.Logger;

/**
 * One state of an endpoint's connection. EndpointStateContext calls onCreate when it enters the
 * state; connect and close come from the endpoint.
 */
public interface EndpointState {
    String getStateName();

    /**
     * The context calls this right after the state becomes current. A state may set the next state
     * from here, which nests onCreate calls.
     */
    void onCreate();

    void connect();

    void close(boolean shouldDeleteEndpoint);

    /**
     * What every state does first: log the call under its own name.
     */
    final class DefaultImpls {
        public static void onCreate(EndpointState state) {
            Logger.v("[" + state.getStateName() + "] onCreate()");
        }

        public static void connect(EndpointState state) {
            Logger.v("[" + state.getStateName() + "] connect()");
        }

        public static void close(EndpointState state, boolean shouldDeleteEndpoint) {
            Logger.v("[" + state.getStateName() + "] close(shouldDeleteEndpoint: " + shouldDeleteEndpoint + ')');
        }
    }
}
