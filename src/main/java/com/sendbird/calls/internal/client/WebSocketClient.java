/*
 * Keeps one socket connection to the calls server over OkHttp, reconnecting after unexpected
 * closes and disconnecting when no registered delegate reports being alive. connect builds the URL
 * from the host, application id, session token and client id. The shared WebSocketListener then
 * moves the state from CONNECTING to CONNECTED and on to CLOSING or CLOSED, parses text frames on
 * a single-thread executor and hands commands to the WebSocketEventListener. explicitDisconnect
 * separates disconnect calls from other drops: only explicit disconnects report onClosed and stop
 * the alive timer, while other closes go through quit, a one-second sleep and a fresh connect. A
 * session token must be set before connect does anything.
 */
package com.sendbird.calls.internal.client;

import com.sendbird.calls.BuildConfig;
import com.sendbird.calls.SendBirdCall;
import com.sendbird.calls.SendBirdException;
import com.sendbird.calls.internal.command.Command;
import com.sendbird.calls.internal.command.CommandFactory;
import com.sendbird.calls.internal.command.ErrorResponse;
import com.sendbird.calls.internal.command.LoginPushCommand;
import com.sendbird.calls.internal.command.WebSocketRequest;
import com.sendbird.calls.internal.util.Logger;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

public final class WebSocketClient {

    private static final long RECONNECTION_BACK_OFF_PERIOD = 1000L;
    private static final long PING_INTERVAL = 5000L;
    public static final Companion Companion = new Companion(null);
    /**
     * Period of the alive check, used both as the initial delay and as the interval: 600000 ms
     * when BuildConfig flags a test run, otherwise 5000 ms.
     */
    private static final long INTERNAL_ALIVE_TIMER_DELAY = BuildConfig.isRunningOnTest.get()
            ? 600000L
            : 5000L;

    private Timer internalAliveTimer;
    /**
     * Only addAliveDelegate adds to this list and nothing removes from it. The timer disconnects
     * once every delegate returns false, which with an empty list happens at the first tick, since
     * noneMatch on an empty stream is true.
     */
    private final List<AliveDelegate> aliveDelegates;
    /**
     * Called from onOpen. It cancels any earlier timer so a reconnect never leaves two checks
     * running, then schedules a fixed-delay check on a non-daemon timer thread.
     */
    private void startInternalPingTimer() {
        Logger.v("[WebSocketClient] startInternalPingTimer()");
        Timer timer = this.internalAliveTimer;
        if (timer != null) {
            timer.cancel();
        }

        long amount = INTERNAL_ALIVE_TIMER_DELAY;

        Timer alTimer = new Timer(false);
        alTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Disconnect once no delegate reports itself alive
                if (aliveDelegates.stream().noneMatch(AliveDelegate::isAlive)) {
                    Logger.v("[WebSocketClient] disconnectTimer fired.");
                    // Goes through disconnect so explicitDisconnect is set and no reconnect
                    // follows.
                    disconnect$calls_release();
                }
            }
        }, amount, amount);
        this.internalAliveTimer = alTimer;
    }
    /**
     * Reached only through handleDisconnection after an explicit disconnect.
     */
    private void stopInternalPingTimer() {
        Logger.v("[WebSocketClient] stopInternalPingTimer()");
        Timer timer = this.internalAliveTimer;
        if (timer != null) {
            timer.cancel();
        }
        this.internalAliveTimer = null;
    }
    private void dispatchCommand(Command command) {
        Logger.v("[WebSocketClient] dispatchCommand(command: " + command.getClass().getSimpleName() + ')');
        WebSocketEventListener listener = this.webSocketEventListener;
        if (listener != null) {
            listener.onCommandReceived(command);
        }
    }
    /**
     * Runs on receiveExecutor, so text messages are parsed and dispatched one at a time in arrival
     * order, away from OkHttp's reader thread.
     */
    private void onMessageReceived(String text) {
        Command command = CommandFactory.Companion.parsePushCommand$calls_release(text);
        if (command == null) {
            Logger.e("[WebSocketClient] Failed to parse received text into Command.");
            return;
        }
        // Login push commands are dropped here and never reach the event listener.
        if (command instanceof LoginPushCommand) return;
        dispatchCommand(command);
    }
    /**
     * Does nothing while CONNECTING or CONNECTED, so repeated calls open at most one socket.
     * CLOSING and CLOSED both allow a new attempt.
     */
    public final void connect$calls_release() {
        synchronized (this) {
            Logger.v("[WebSocketClient] connect(). currentState = " + connectionState);
            if (connectionState == ConnectionState.CONNECTED || connectionState == ConnectionState.CONNECTING) {
                return;
            }
            if (sessionToken != null) {
                // Cleared here so that a later close of the new socket counts as unexpected and
                // leads to reconnection.
                explicitDisconnect = false;
                String url = new StringBuilder(webSocketHost).append("/?sendbird_app_id=")
                        .append(SendBirdCall.getApplicationId()).append("&sbcall_session_token=")
                        .append(sessionToken).append("&sbcall_client_id=").append(clientId).toString();
                Request.Builder builder = new Request.Builder();
                builder.header("User-Agent", "calls-android/1.10.7");
                builder.header("Request-Sent-Timestamp", String.valueOf(System.currentTimeMillis()));
                Request request = builder.url(url).build();

                // The session token is masked in the log
                Logger.v("[WebSocketClient] WS request: " + webSocketHost + "/?sendbird_app_id="
                        + SendBirdCall.getApplicationId() + "&sbcall_session_token=***&sbcall_client_id=" + clientId);
                // A fresh OkHttpClient is built for each attempt. A read timeout of 0 disables the
                // read timeout so an idle socket stays open, while OkHttp sends pings every 5000
                // ms.
                OkHttpClient webSocketClient = new OkHttpClient.Builder()
                        .readTimeout(0L, TimeUnit.MILLISECONDS)
                        .pingInterval(PING_INTERVAL, TimeUnit.MILLISECONDS)
                        .build();

                // State only becomes CONNECTED later, in onOpen.
                connectionState = ConnectionState.CONNECTING;
                // The returned socket becomes the current one, and callbacks from any previous
                // socket are then filtered out by isStaleSocket.
                webSocket = webSocketClient.newWebSocket(request, webSocketListener);

                // ExecutorService.shutdown rejects new tasks but lets submitted ones finish, so
                // this per-attempt client's executor winds down instead of lingering.
                webSocketClient.dispatcher().executorService().shutdown();
            } else {
                Logger.e("[WebSocketClient] connect(). sessionToken is null.");
            }
        }
    }
    /**
     * Tears down the current socket and marks the state CLOSED. On an unexpected drop the socket
     * is cancelled at once; close with code 1000 is then attempted either way, and its boolean
     * result is only logged. The event listener's onClosed is called only for an explicit
     * disconnect.
     */
    private void quit() {
        synchronized (this) {
            Logger.v("[WebSocketClient] quit() explicitDisconnect: " + explicitDisconnect);
            if (!explicitDisconnect && webSocket != null) {
                webSocket.cancel();
            }

            try {
                WebSocket webSocket = this.webSocket;
                Logger.v("[WebSocketClient] isClosedGracefully: " + (webSocket == null ? null : webSocket.close(1000, "")));
            } catch (Exception e) {
                e.printStackTrace();
            }

            connectionState = ConnectionState.CLOSED;
            // Clearing the reference makes later callbacks from the old socket count as stale,
            // unless explicitDisconnect is set.
            webSocket = null;
            if (explicitDisconnect) {
                WebSocketEventListener listener = this.webSocketEventListener;
                if (listener != null) {
                    listener.onClosed();
                }
            }
        }
    }
    /**
     * Sleeps one second on the calling listener callback's thread, outside the lock. It then
     * reconnects only if disconnect was not called during the wait.
     */
    private void reconnect() {
        quit();

        try {
            Thread.sleep(RECONNECTION_BACK_OFF_PERIOD);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        synchronized (this) {
            if (explicitDisconnect) {
                return;
            }
            connect$calls_release();
        }
    }
    /**
     * A callback's socket is stale when it is not the current one, for example an old socket
     * closing after a reconnect replaced it. After an explicit disconnect nothing counts as stale,
     * so the final close still stops the alive timer.
     */
    private boolean isStaleSocket(WebSocket socket) {
        synchronized (this) {
            return !explicitDisconnect && socket != this.webSocket;
        }
    }
    /**
     * Shared ending of onClosing, onClosed and onFailure: stop the timer after an explicit
     * disconnect, otherwise reconnect.
     */
    private void handleDisconnection() {
        if (explicitDisconnect) {
            stopInternalPingTimer();
            return;
        }
        reconnect();
    }

    private final String webSocketHost;
    private final String clientId;

    // Properties
    private ConnectionState connectionState;
    private String sessionToken;
    private WebSocket webSocket;

    // External
    private WebSocketEventListener webSocketEventListener;

    /**
     * True from disconnect until the next connect that has a session token.
     */
    private boolean explicitDisconnect;

    // Internal
    private final ExecutorService receiveExecutor;
    public final String getSessionToken$calls_release() {
        return this.sessionToken;
    }

    public final void setSessionToken$calls_release(String s) {
        this.sessionToken = s;
    }

    public final WebSocketEventListener getWebSocketEventListener$calls_release() {
        return this.webSocketEventListener;
    }
    public final void setWebSocketEventListener$calls_release(
            WebSocketEventListener webSocketEventListener) {
        this.webSocketEventListener = webSocketEventListener;
    }

    public final ConnectionState getConnectionState$calls_release() {
        return this.connectionState;
    }

    public final void setConnectionState$calls_release(ConnectionState connectionState) {
        Intrinsics.checkNotNullParameter(connectionState, "<set-?>");
        this.connectionState = connectionState;
    }

    public final boolean isConnectingOrConnected$calls_release() {
        ConnectionState state = this.connectionState;
        return state == ConnectionState.CONNECTING || state == ConnectionState.CONNECTED;
    }

    /**
     * Sends only when CONNECTED, appending a newline to the payload, and does not call the handler
     * in that case. Otherwise the handler, if given, immediately receives an ErrorResponse and an
     * exception with code 1800204 and message "Connection closed.".
     */
    public final void send$calls_release(WebSocketRequest request,
                                   Function2 responseHandler) {
        Intrinsics.checkNotNullParameter(request, "request");
        if (connectionState == ConnectionState.CONNECTED) {
            Logger.v("[WebSocketClient] Send message: " + request.getClass().getSimpleName() + ' ' + request.getPayload());
            WebSocket webSocket = this.webSocket;
            if (webSocket != null) {
                webSocket.send(Intrinsics.stringPlus(request.getPayload(), "\n"));
            }
            return;
        }

        if (responseHandler != null) {
            responseHandler.invoke(new ErrorResponse(
                    request.getRequestId(),
                    1800204,
                    "Connection closed."
            ), SendBirdException.Companion.getSendBirdExceptionWithMessage$calls_release(
                    1800204,
                    "Connection closed."
            ));
        }
    }

    /**
     * The flag is set before quit, so quit skips cancel, closes gracefully and reports onClosed.
     * Callbacks that arrive afterwards then stop the alive timer instead of reconnecting.
     */
    public final void disconnect$calls_release() {
        explicitDisconnect = true;
        quit();
    }

    public final void addAliveDelegate$calls_release(AliveDelegate delegate) {
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        Logger.v("[WebSocketClient] addAliveDelegate(delegate: " + delegate + ')');
        aliveDelegates.add(delegate);
    }

    /**
     * Polled on each alive-timer tick; when all delegates return false, the connection is dropped.
     */
    public interface AliveDelegate {
        boolean isAlive();
    }

    // ENUM

    public enum ConnectionState {
        CLOSED,
        CLOSING,
        CONNECTING,
        CONNECTED;
    }

    /**
     * One listener instance is shared by every socket this client opens, which is why its close
     * and failure callbacks check isStaleSocket.
     */
    private final WebSocketListener webSocketListener;

    // INTERFACE

    public static interface WebSocketEventListener {
        void onCommandReceived(Command command);
        void onOpened();
        void onClosed();
    }

    // CLASS

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    public WebSocketClient(String webSocketHost, String clientId) {
        Intrinsics.checkNotNullParameter(webSocketHost, "webSocketHost");
        Intrinsics.checkNotNullParameter(clientId, "clientId");

        this.webSocketHost = webSocketHost;
        this.clientId = clientId;

        connectionState = ConnectionState.CLOSED;
        // A single thread keeps text messages in receive order.
        receiveExecutor = Executors.newSingleThreadExecutor();
        aliveDelegates = new ArrayList<>();

        Logger.v("[WebSocketClient] init(webSocketHost: " + webSocketHost + ", clientId: " + clientId + ')');
        webSocketListener = new WebSocketListener() {

            @Override
            public final void onOpen(WebSocket webSocket, Response response) {
                Intrinsics.checkNotNullParameter(webSocket, "webSocket");
                Intrinsics.checkNotNullParameter(response, "response");

                Logger.v("[WebSocketClient] onOpen().");
                setConnectionState$calls_release(ConnectionState.CONNECTED);
                WebSocketEventListener listener = getWebSocketEventListener$calls_release();
                if (listener != null) {
                    listener.onOpened();
                }

                // Each open restarts the alive timer, so the first check comes one full period
                // after the connection opens.
                startInternalPingTimer();
            }

            @Override
            public final void onMessage(WebSocket webSocket, String text) {
                Intrinsics.checkNotNullParameter(webSocket, "webSocket");
                Intrinsics.checkNotNullParameter(text, "text");
                Logger.v("[WebSocketClient][" + clientId + "] onMessage(). Received text: \n" + text);
                ExecutorService executorService = receiveExecutor;
                // Only the logging happens on OkHttp's reader thread; parsing and dispatch are
                // queued on receiveExecutor.
                executorService.execute(() -> onMessageReceivedAsync(WebSocketClient.this, text));
            }

            private static final void onMessageReceivedAsync (WebSocketClient webSocketClient, String text) {
                Intrinsics.checkNotNullParameter(webSocketClient, "this$0");
                Intrinsics.checkNotNullParameter(text, "$text");
                webSocketClient.onMessageReceived(text);
            }

            @Override
            public final void onMessage(WebSocket webSocket, ByteString bytes) {
                Intrinsics.checkNotNullParameter(webSocket, "webSocket");
                Intrinsics.checkNotNullParameter(bytes, "bytes");
                // Binary frames are only logged and never parsed.
                Logger.v(Intrinsics.stringPlus("[WebSocketClient] onMessage(). bytes = ", bytes));
            }

            @Override
            public final void onClosing(WebSocket webSocket, int code, String reason) {
                Intrinsics.checkNotNullParameter(webSocket, "webSocket");
                Intrinsics.checkNotNullParameter(reason, "reason");
                Logger.v("[WebSocketClient] onClosing(code: " + code + ", reason: " + reason + ')');
                // A close has begun: state becomes CLOSING, then either a reconnect or, after an
                // explicit disconnect, the alive timer stops.
                if (isStaleSocket(webSocket)) return;
                setConnectionState$calls_release(ConnectionState.CLOSING);
                handleDisconnection();
            }

            @Override
            public final void onClosed(WebSocket webSocket, int code, String reason) {
                Intrinsics.checkNotNullParameter(webSocket, "webSocket");
                Intrinsics.checkNotNullParameter(reason, "reason");
                Logger.v("[WebSocketClient] onClosed(code: " + code + ", reason: " + reason + ')');
                // When onClosing has already started a reconnect, quit has cleared the current
                // socket, so this socket's later onClosed is stale and ignored.
                if (isStaleSocket(webSocket)) return;
                setConnectionState$calls_release(ConnectionState.CLOSED);
                handleDisconnection();
            }

            @Override
            public final void onFailure(WebSocket webSocket, Throwable t, Response response) {
                Intrinsics.checkNotNullParameter(webSocket, "webSocket");
                Intrinsics.checkNotNullParameter(t, "t");
                Logger.v("[WebSocketClient] onFailure(t: " + t.getMessage() + ')');
                // Failures take the same route as a close, so a failed connect attempt is retried
                // about once a second until disconnect is called.
                if (isStaleSocket(webSocket)) return;
                setConnectionState$calls_release(ConnectionState.CLOSED);
                handleDisconnection();
            }
        };
    }

}
