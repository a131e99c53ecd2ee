package com.sendbird.calls.internal.room.endpoint.state

import com.sendbird.calls.internal.room.RoomContext
import com.sendbird.calls.internal.room.endpoint.Endpoint
import com.sendbird.calls.internal.util.Logger
import java.util.concurrent.Executors

/**
 * Holds an endpoint's current state. State changes and the endpoint's connect and close run one
 * at a time on the context's own thread; entering a state calls its onCreate.
 */
internal class EndpointStateContext(val endpoint: Endpoint, val roomContext: RoomContext) {
    /**
     * A single thread, so queued connect, close and state actions never overlap and keep their
     * order.
     */
    private val executor = Executors.newSingleThreadExecutor()

    internal var currentState: EndpointState = EndpointIdleState(this)
        set(value) {
            // The field changes before onCreate runs. A state that moves on from its own onCreate
            // is therefore not overwritten when this setter returns.
            Logger.v("[EndpointStateContext] ${field.stateName} -> ${value.stateName}")
            field = value
            value.onCreate()
        }

    internal var isReconnecting = false

    val isConnected: Boolean
        get() = currentState is EndpointConnectedState

    internal fun execute(action: Runnable) {
        executor.execute(action)
    }

    fun connect() = execute { currentState.connect() }

    fun close(shouldDeleteEndpoint: Boolean) = execute { currentState.close(shouldDeleteEndpoint) }
}
