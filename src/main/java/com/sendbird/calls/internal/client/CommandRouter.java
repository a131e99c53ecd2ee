/*
 * Dispatches between outgoing requests and incoming commands. send chooses a transport: a
 * direct-call request goes over the WebSocket when it is connected and API-only mode is off, and
 * otherwise over the api client while a socket connect is started; an ApiRequest goes to the api
 * client. Socket messages, replies, pushes and replayed command lists all enter
 * handleReceivedCommand, which buffers Sequential commands per identifier and passes everything
 * else to route. route sends push and internal commands to the EventReceiver and anything else to
 * a response handler, all on one single-thread executor. Pending direct-call requests wait in acks
 * under their request id until a matching WebSocketResponse arrives or their 60-second timer
 * fires.
 */
package com.sendbird.calls.internal.client;

import android.text.TextUtils;

import com.sendbird.calls.DirectCallUserRole;
import com.sendbird.calls.SendBirdException;
import com.sendbird.calls.internal.command.ApiRequest;
import com.sendbird.calls.internal.command.Command;
import com.sendbird.calls.internal.command.DirectCallRequest;
import com.sendbird.calls.internal.command.DirectCallSnapshotCommand;
import com.sendbird.calls.internal.command.ErrorResponse;
import com.sendbird.calls.internal.command.FcmPushCommand;
import com.sendbird.calls.internal.command.InternalCommand;
import com.sendbird.calls.internal.command.PushCommand;
import com.sendbird.calls.internal.command.Request;
import com.sendbird.calls.internal.command.Response;
import com.sendbird.calls.internal.command.Sequential;
import com.sendbird.calls.internal.command.WebSocketConnectedCommand;
import com.sendbird.calls.internal.command.WebSocketRequest;
import com.sendbird.calls.internal.command.WebSocketResponse;
import com.sendbird.calls.internal.command.directcall.AcceptResponse;
import com.sendbird.calls.internal.command.directcall.CommandListRequest;
import com.sendbird.calls.internal.command.directcall.CommandListResponse;
import com.sendbird.calls.internal.command.directcall.DeclineResponse;
import com.sendbird.calls.internal.command.directcall.OtherDeviceAcceptedPushCommand;
import com.sendbird.calls.internal.command.directcall.OtherDeviceDeclinedPushCommand;
import com.sendbird.calls.internal.model.CommandList;
import com.sendbird.calls.internal.model.DirectCallSnapshot;
import com.sendbird.calls.internal.util.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.functions.Function1;

public class CommandRouter implements CommandSender {
    private ApiClient apiClient;
    private WebSocketClient webSocketClient;
    private EventReceiver eventReceiver;
    /**
     * route queues all of its work here, so EventReceiver and response callbacks run one at a time
     * in submission order and never on the calling thread.
     */
    private final ExecutorService singleThreadExecutor;
    /**
     * One SequenceManager per Sequential identifier, created when the first command with that
     * identifier arrives.
     */
    private final Map<String, SequenceManager> sequenceManagers;
    /**
     * Package-visible so AckTimeoutTask can remove entries; it is concurrent because each ack's
     * Timer thread removes entries while other threads add them.
     */
    final Map<String, AckHandler> acks;
    /**
     * When true, direct-call requests go through the api client even if the socket is connected.
     */
    private boolean isApiOnlyMode;
    /**
     * One-shot hook set by connectWebSocket$calls_release and cleared after the next socket open.
     */
    private Function0<Unit> testWebSocketOpenListener;
    private final WebSocketClient.WebSocketEventListener webSocketEventListener;

    public final boolean isApiOnlyMode$calls_release() {
        return isApiOnlyMode;
    }

    public final void setApiOnlyMode$calls_release(boolean z) {
        isApiOnlyMode = z;
    }

    /**
     * Tracks one pending direct-call request: its id, the caller's callback, and its own Timer,
     * which runs AckTimeoutTask 60000 ms after the handler is built unless cancelAckTimer stops it
     * first.
     */
    final class AckHandler {
        private final String requestId;
        private final Function2<Command, SendBirdException, Unit> responseHandler;
        private final Timer timer;

        public AckHandler(String str, Function2<? super Command, ? super SendBirdException, Unit> commandCallback) {
            Intrinsics.checkNotNullParameter(CommandRouter.this, "this$0");
            Intrinsics.checkNotNullParameter(str, "requestId");
            Intrinsics.checkNotNullParameter(commandCallback, "responseHandler");
            this.requestId = str;
            this.responseHandler = (Function2<Command, SendBirdException, Unit>) commandCallback;
            this.timer = new Timer();
            // The timeout starts when the handler is built, which happens in send before the
            // request is handed to any transport.
            this.timer.schedule(new AckTimeoutTask(CommandRouter.this, this), 60000L);
        }

        public final String getRequestId() {
            return this.requestId;
        }

        public final Function2<Command, SendBirdException, Unit> getResponseHandler() {
            return this.responseHandler;
        }

        public final Timer getTimer() {
            return this.timer;
        }

        public final void cancelAckTimer() {
            this.timer.cancel();
        }
    }

    public CommandRouter() {
        ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
        Intrinsics.checkNotNullExpressionValue(newSingleThreadExecutor, "newSingleThreadExecutor()");
        this.singleThreadExecutor = newSingleThreadExecutor;
        this.sequenceManagers = new ConcurrentHashMap();
        this.acks = new ConcurrentHashMap();
        // Turns socket events into router work. An open becomes a routed
        // WebSocketConnectedCommand. Each incoming command goes through handleReceivedCommand, so
        // sequencing applies to it. No callback is attached to either.
        this.webSocketEventListener = new WebSocketClient.WebSocketEventListener() {
            @Override
            public final void onOpened() {
                Function0 listener = CommandRouter.this.testWebSocketOpenListener;
                if (listener != null) {
                    listener.invoke();
                }
                // Cleared after the call, so the hook runs at most once for each
                // connectWebSocket$calls_release call.
                CommandRouter.this.testWebSocketOpenListener = null;
                CommandRouter.this.route((Command) new WebSocketConnectedCommand(), null, null);
            }

            @Override
            public final void onCommandReceived(Command command) {
                Intrinsics.checkNotNullParameter(command, "command");
                CommandRouter.this.handleReceivedCommand$calls_release(command, null, null);
            }

            // Closing the socket produces no routed command and fails no pending ack; pending
            // requests end only by response or by timeout.
            @Override
            public final void onClosed() {
            }
        };
    }

    protected final EventReceiver getEventReceiver() {
        return this.eventReceiver;
    }

    protected final void setEventReceiver(EventReceiver eventReceiver) {
        this.eventReceiver = eventReceiver;
    }

    /**
     * Registers this router's listener on the new client so that its events feed
     * handleReceivedCommand and route.
     */
    private final void setWebSocketClient(WebSocketClient webSocketClient) {
        this.webSocketClient = webSocketClient;
        if (webSocketClient != null) {
            webSocketClient.setWebSocketEventListener$calls_release(this.webSocketEventListener);
        }
    }

    /**
     * Must run before the other methods. Until then both clients are null: send only registers an
     * ack that later times out, and the token and connect calls do nothing.
     */
    public final void init$calls_release(ApiClient apiClient, WebSocketClient webSocketClient, EventReceiver eventReceiver) {
        Intrinsics.checkNotNullParameter(apiClient, "apiClient");
        Intrinsics.checkNotNullParameter(webSocketClient, "webSocketClient");
        Intrinsics.checkNotNullParameter(eventReceiver, "eventReceiver");
        Logger.v("[CommandRouter] init()");
        this.apiClient = apiClient;
        setWebSocketClient(webSocketClient);
        this.eventReceiver = eventReceiver;
    }

    /**
     * The callback is never called on the sending thread; it runs later on the executor, after the
     * reply or error has passed through handleReceivedCommand and route.
     */
    @Override
    public void send(Request request, Function2 commandCallback) {
        WebSocketClient.ConnectionState connectionState;
        WebSocketClient.ConnectionState connectionState2;
        if (request instanceof DirectCallRequest) {
            String requestId = ((DirectCallRequest) request).getRequestId();
            if (commandCallback != null) {
                // The ack is registered before sending, so a WebSocketResponse carrying this id
                // finds the callback in route; with no callback, no ack or timer is created.
                this.acks.put(requestId, new AckHandler(requestId, commandCallback));
            }
            WebSocketClient webSocketClient = this.webSocketClient;
            // A missing client or a null state counts as CLOSED.
            if (!(webSocketClient == null || (connectionState = webSocketClient.getConnectionState$calls_release()) == null)) {
                connectionState2 = connectionState;
            } else {
                connectionState2 = WebSocketClient.ConnectionState.CLOSED;
            }
            // Example: with the state CONNECTING and API-only mode off, the request goes through
            // the api client and no new connect starts; with the state CLOSED, a connect starts
            // and the request still goes through the api client.
            if (connectionState2 != WebSocketClient.ConnectionState.CONNECTED || this.isApiOnlyMode) {
                WebSocketClient webSocketClient2 = this.webSocketClient;
                // Connects only when the socket is neither connecting nor connected, so repeated
                // HTTP sends do not start repeated connects.
                if (!(webSocketClient2 == null || webSocketClient2.isConnectingOrConnected$calls_release())) {
                    webSocketClient2.connect$calls_release();
                }
                ApiClient apiClient = this.apiClient;
                if (apiClient != null) {
                    // Feeds the HTTP reply or error back through handleReceivedCommand together
                    // with the caller's callback, so Sequential replies are ordered and others
                    // reach that callback.
                    final class DirectApiSendCallback extends Lambda implements Function2 {
                        final Function2<Command, SendBirdException, Unit> handler;

                        DirectApiSendCallback(Function2<? super Command, ? super SendBirdException, Unit> responseHandler) {
                            super(2);
                            this.handler = (Function2<Command, SendBirdException, Unit>) responseHandler;
                        }

                        @Override
                        public final Object invoke(Object command, Object e) {
                            invoke((Command) command, (SendBirdException) e);
                            return Unit.INSTANCE;
                        }

                        public final void invoke(Command command, SendBirdException e) {
                            CommandRouter.this.handleReceivedCommand$calls_release(command, e, handler);
                        }
                    }
                    apiClient.send$calls_release((Command) request, new DirectApiSendCallback(commandCallback));
                    return;
                }
                return;
            }
            // Reached only when the socket is CONNECTED and API-only mode is off; the cast
            // requires the DirectCallRequest to also be a WebSocketRequest.
            WebSocketClient webSocketClient3 = this.webSocketClient;
            if (webSocketClient3 != null) {
                final class WebSocketSendCallback extends Lambda implements Function2 {
                    final Function2<Command, SendBirdException, Unit> handler;

                    WebSocketSendCallback(Function2<? super Command, ? super SendBirdException, Unit> responseHandler) {
                        super(2);
                        this.handler = (Function2<Command, SendBirdException, Unit>) responseHandler;
                    }

                    @Override
                    public final Object invoke(Object command, Object e) {
                        invoke((Command) command, (SendBirdException) e);
                        return Unit.INSTANCE;
                    }

                    public final void invoke(Command command, SendBirdException e) {
                        CommandRouter.this.handleReceivedCommand$calls_release(command, e, handler);
                    }
                }
                webSocketClient3.send$calls_release((WebSocketRequest) request, new WebSocketSendCallback(commandCallback));
                return;
            }
            return;
        }
        // Plain API requests create no ack and no timer. If no api client is set, the request is
        // not sent and the callback is never called; any other request type is ignored.
        if (request instanceof ApiRequest) {
            ApiClient apiClient2 = this.apiClient;
            if (apiClient2 != null) {
                final class ApiSendCallback extends Lambda implements Function2 {
                    final Function2<Command, SendBirdException, Unit> handler;

                    ApiSendCallback(Function2<? super Command, ? super SendBirdException, Unit> responseHandler) {
                        super(2);
                        this.handler = (Function2<Command, SendBirdException, Unit>) responseHandler;
                    }

                    @Override
                    public final Object invoke(Object command, Object e) {
                        invoke((Command) command, (SendBirdException) e);
                        return Unit.INSTANCE;
                    }

                    public final void invoke(Command command, SendBirdException e) {
                        CommandRouter.this.handleReceivedCommand$calls_release(command, e, handler);
                    }
                }
                apiClient2.send$calls_release((Command) request, new ApiSendCallback(commandCallback));
            }
        }
    }

    /**
     * Fetches the stored command lists for the given call ids and replays them as though they had
     * just been received. The callback does nothing unless the reply is a CommandListResponse, so
     * an error reply is dropped.
     */
    @Override
    public void retrieveCommands(List list) {
        Intrinsics.checkNotNullParameter(list, "callIds");
        Logger.v("[CommandRouter] retrieveCommands(callIds: " + list + ')');
        final class RetrieveCommandsCallback extends Lambda implements Function2 {
            RetrieveCommandsCallback() {
                super(2);
            }

            @Override
            public final Object invoke(Object command, Object e) {
                invoke((Command) command, (SendBirdException) e);
                return Unit.INSTANCE;
            }

            public final void invoke(Command command, SendBirdException e) {
                if (command instanceof CommandListResponse) {
                    Iterable commandLists = (Iterable) ((CommandListResponse) command).getCommandLists$calls_release();
                    Collection<CommandList> matching = new ArrayList<>();
                    // Example: a list where this user is CALLER but the caller client id differs
                    // from getClientId() is skipped; any list with another role is kept.
                    for (Object item : commandLists) {
                        CommandList commandList = (CommandList) item;
                        // As caller, only lists of calls made from this client are relevant
                        if (commandList.getUserRole() != DirectCallUserRole.CALLER
                                || Intrinsics.areEqual(getClientId(), commandList.getCallerClientId())) {
                            matching.add(commandList);
                        }
                    }
                    // Example: this user is CALLEE, the list's callee client id differs from ours,
                    // and the list has an accept response. An OtherDeviceAcceptedPushCommand is
                    // handled, and continue skips that list's commands and snapshot. A decline
                    // response instead routes OtherDeviceDeclinedPushCommand and then falls
                    // through to the replay below.
                    for (CommandList commandList : matching) {
                        Logger.v("[CommandRouter] myClientId: " + getClientId() + ", commandList: " + commandList);
                        // As callee, an answer given on another device is replayed as a push command
                        if (commandList.getUserRole() == DirectCallUserRole.CALLEE
                                && !TextUtils.equals(getClientId(), commandList.getCalleeClientId())) {
                            AcceptResponse acceptResponse = commandList.getAcceptResponse();
                            if (acceptResponse != null) {
                                // The accept goes through handleReceivedCommand, so sequencing
                                // applies, while the decline below is routed directly.
                                handleReceivedCommand$calls_release(new OtherDeviceAcceptedPushCommand(acceptResponse.getCallId$calls_release()), null, null);
                                continue;
                            }
                            DeclineResponse declineResponse = commandList.getDeclineResponse();
                            if (declineResponse != null) {
                                route(new OtherDeviceDeclinedPushCommand(declineResponse), null, null);
                            }
                        }
                        String callId = commandList.getCallId();
                        DirectCallSnapshot snapshot = commandList.getSnapshot();
                        // The cast is unchecked; every listed command passes through sequencing
                        // before routing.
                        for (Command listedCommand : (List<Command>) commandList.getCommands()) {
                            handleReceivedCommand$calls_release(listedCommand, null, null);
                        }
                        // The snapshot is routed only after all of the list's commands have been
                        // handed to handleReceivedCommand.
                        route(new DirectCallSnapshotCommand(callId, snapshot), null, null);
                    }
                }
            }
        }
        send((Request) new CommandListRequest(list), new RetrieveCommandsCallback());
    }

    /**
     * Sets the same token on whichever of the two clients exist.
     */
    @Override
    public void setSessionToken(String str) {
        Intrinsics.checkNotNullParameter(str, "sessionToken");
        Logger.v("[CommandRouter] setSessionToken()");
        ApiClient apiClient = this.apiClient;
        if (apiClient != null) {
            apiClient.setSessionToken$calls_release(str);
        }
        WebSocketClient webSocketClient = this.webSocketClient;
        if (webSocketClient != null) {
            webSocketClient.setSessionToken$calls_release(str);
        }
    }

    /**
     * Disconnects the socket, then replaces the token in both clients with an empty string; the
     * executor, acks and sequence managers are left as they are.
     */
    @Override
    public void destroy() {
        Logger.v("[CommandRouter] destroy()");
        WebSocketClient webSocketClient = this.webSocketClient;
        if (webSocketClient != null) {
            webSocketClient.disconnect$calls_release();
        }
        setSessionToken("");
    }

    @Override
    public void onPushMessageReceived(Command command) {
        Intrinsics.checkNotNullParameter(command, "command");
        // Only FcmPushCommand instances are handled; any other command passed here is ignored.
        if (command instanceof FcmPushCommand) {
            handleReceivedCommand$calls_release(command, null, null);
        }
    }

    @Override
    public void connectWebSocket() {
        WebSocketClient webSocketClient = this.webSocketClient;
        if (webSocketClient != null) {
            webSocketClient.connect$calls_release();
        }
    }

    /**
     * Sequential commands go to the SequenceManager for their identifier, and the error and
     * callback passed with them are dropped. Any other command, including null, goes straight to
     * route with both.
     */
    public void handleReceivedCommand$calls_release(Command command, SendBirdException sendBirdException, Function2 commandCallback) {
        if (command instanceof Sequential) {
            String identifier = ((Sequential) command).getIdentifier();
            SequenceManager sequenceManager = this.sequenceManagers.get(identifier);
            if (sequenceManager != null) {
                sequenceManager.insert$calls_release((Sequential) command);
            } else {
                sequenceManager = null;
            }
            // For the first command with a new identifier, a manager is created, given its
            // listener, stored and then given the command. The listener is set before the insert,
            // so the manager can deliver from the first command on.
            if (sequenceManager == null) {
                sequenceManager = new SequenceManager();
                final class SequenceCallback extends Lambda implements Function1 {
                    final CommandRouter router;

                    SequenceCallback(CommandRouter router) {
                        super(1);
                        this.router = router;
                    }

                    @Override
                    public final Object invoke(Object sequential) {
                        invoke((Sequential) sequential);
                        return Unit.INSTANCE;
                    }

                    public final void invoke(Sequential sequential) {
                        Intrinsics.checkNotNullParameter(sequential, "sequential");
                        // Released commands are routed without an error or callback, so a
                        // Sequential response reaches a request's callback only through its ack in
                        // route.
                        router.route((Command) sequential, null, null);
                    }
                }
                sequenceManager.setListener$calls_release(new SequenceCallback(this));
                this.sequenceManagers.put(identifier, sequenceManager);
                sequenceManager.insert$calls_release((Sequential) command);
                return;
            }
            return;
        }
        route(command, sendBirdException, commandCallback);
    }

    /**
     * Chooses a destination by type, checking PushCommand first and then InternalCommand;
     * everything else, including null, goes to the response handler. For responses, an
     * ErrorResponse replaces the error, and a WebSocketResponse with a known request id replaces
     * the callback with its ack's handler.
     */
    private final void route(Command command, SendBirdException sendBirdException, Function2<? super Command, ? super SendBirdException, Unit> commandCallback) {
        Logger.v("[CommandRouter] route(command: " + (Object) command + ", e: " + (Object) sendBirdException + ')');
        // These Ref holders let the lambda below capture an error and a callback that are
        // reassigned after the holders are created.
        Ref.ObjectRef valueRef = new Ref.ObjectRef<>();
        valueRef.element = sendBirdException;
        Ref.ObjectRef valueRef2 = new Ref.ObjectRef<>();
        valueRef2.element = commandCallback;
        if (command instanceof PushCommand) {
            runOnSingleThreadPool(() -> notifyPushCommand(this, command));
            return;
        } else if (command instanceof InternalCommand) {
            runOnSingleThreadPool(() -> notifyInternalCommand(this, command));
            return;
        } else if (command instanceof Response) {
            if (command instanceof ErrorResponse) {
                // The exception is built from the response's code and message, and it replaces any
                // exception passed in.
                valueRef.element = SendBirdException.Companion.getSendBirdExceptionWithMessage$calls_release(((ErrorResponse) command).getCode(), ((ErrorResponse) command).getMessage());
            }
            if (command instanceof WebSocketResponse) {
                String requestId = ((WebSocketResponse) command).getRequestId();
                if (!TextUtils.isEmpty(requestId)) {
                    // A response to a pending request answers through its ack's handler
                    AckHandler ackHandler = this.acks.remove(requestId);
                    if (ackHandler != null) {
                        ackHandler.cancelAckTimer();
                    }
                    if (ackHandler != null) {
                        ackHandler.cancelAckTimer();
                        // The ack's handler replaces the callback passed in. When no ack matches,
                        // the passed callback stays, and it is null for commands that arrive over
                        // the socket.
                        valueRef2.element = ackHandler.getResponseHandler();
                    }
                }
            }
        }
        // Non-response commands that are neither push nor internal also end up here, and they are
        // delivered only if a callback was passed.
        runOnSingleThreadPool(() -> invokeResponseHandler(valueRef2, command, valueRef));
    }

    /**
     * Runs on the executor; without an EventReceiver the command is dropped.
     */
    private static final void notifyPushCommand(CommandRouter router, Command command) {
        Intrinsics.checkNotNullParameter(router, "this$0");
        EventReceiver eventReceiver = router.getEventReceiver();
        if (eventReceiver != null) {
            eventReceiver.onPushCommandReceived$calls_release((PushCommand) command);
        }
    }

    private static final void notifyInternalCommand(CommandRouter router, Command command) {
        Intrinsics.checkNotNullParameter(router, "this$0");
        EventReceiver eventReceiver = router.getEventReceiver();
        if (eventReceiver != null) {
            eventReceiver.dispatchInternalCommand$calls_release((InternalCommand) command);
        }
    }

    /**
     * Either argument may be null; for example, an ack timeout arrives as a null command with an
     * error.
     */
    private static final void invokeResponseHandler(Ref.ObjectRef responseHandler, Command command, Ref.ObjectRef error) {
        Intrinsics.checkNotNullParameter(responseHandler, "$responseHandler");
        Intrinsics.checkNotNullParameter(error, "$error");
        Function2 handler = (Function2) responseHandler.element;
        if (handler != null) {
            handler.invoke(command, error.element);
        }
    }

    /**
     * Null before init; a null id never equals a list's CALLER client id unless that id is null
     * too.
     */
    private final String getClientId() {
        ApiClient apiClient = this.apiClient;
        return apiClient == null ? null : apiClient.getClientId$calls_release();
    }

    /**
     * Once the executor is shut down, the task is skipped instead of letting execute throw
     * RejectedExecutionException.
     */
    private final void runOnSingleThreadPool(Runnable runnable) {
        if (!this.singleThreadExecutor.isShutdown()) {
            this.singleThreadExecutor.execute(runnable);
        }
    }

    /**
     * The hook is stored even when no client exists, and it then runs on whatever open comes next.
     */
    public final void connectWebSocket$calls_release(Function0 actionTask) {
        this.testWebSocketOpenListener = actionTask;
        WebSocketClient webSocketClient = this.webSocketClient;
        if (webSocketClient != null) {
            webSocketClient.connect$calls_release();
        }
    }

    /**
     * Unlike destroy, this leaves both session tokens in place.
     */
    public final void disconnectWebSocket$calls_release() {
        WebSocketClient webSocketClient = this.webSocketClient;
        if (webSocketClient != null) {
            webSocketClient.disconnect$calls_release();
        }
    }
}
