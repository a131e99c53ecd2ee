package com.sendbird.calls.internal;

import android.content.Context;

import com.sendbird.calls.AuthenticateParams;
import com.sendbird.calls.DialParams;
import com.sendbird.calls.DirectCall;
import com.sendbird.calls.DirectCallLogListQuery;
import com.sendbird.calls.Room;
import com.sendbird.calls.RoomInvitation;
import com.sendbird.calls.RoomListQuery;
import com.sendbird.calls.RoomParams;
import com.sendbird.calls.SendBirdCall;
import com.sendbird.calls.User;
import com.sendbird.calls.handler.AuthenticateHandler;
import com.sendbird.calls.handler.CompletionHandler;
import com.sendbird.calls.handler.CustomItemsHandler;
import com.sendbird.calls.handler.DialHandler;
import com.sendbird.calls.handler.RecordingListener;
import com.sendbird.calls.handler.RoomHandler;
import com.sendbird.calls.handler.SendBirdCallListener;
import com.sendbird.calls.internal.client.ApiClient;
import com.sendbird.calls.internal.client.CommandRouter;
import com.sendbird.calls.internal.client.CommandSender;
import com.sendbird.calls.internal.client.EventDispatcher;
import com.sendbird.calls.internal.client.EventReceiver;
import com.sendbird.calls.internal.client.WebSocketClient;
import com.sendbird.calls.internal.command.AuthenticateRequest;
import com.sendbird.calls.internal.command.Command;
import com.sendbird.calls.internal.command.CommandFactory;
import com.sendbird.calls.internal.command.FcmPushCommand;
import com.sendbird.calls.internal.command.RegisterPushTokenRequest;
import com.sendbird.calls.internal.command.UnregisterAllPushTokensRequest;
import com.sendbird.calls.internal.command.UnregisterPushTokenRequest;
import com.sendbird.calls.internal.command.directcall.DeleteCustomItemsRequest;
import com.sendbird.calls.internal.command.directcall.UpdateCustomItemsRequest;
import com.sendbird.calls.internal.directcall.CallManager;
import com.sendbird.calls.internal.room.RoomManager;
import com.sendbird.calls.internal.util.LogCollector;
import com.sendbird.calls.internal.util.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The SDK's main object: one per application id. It builds the REST and socket clients, the
 * router between them and the managers of calls and rooms, and keeps the authenticated user.
 * The server addresses come from the system properties sendbird.api.url and sendbird.ws.url.
 */
public final class SendBirdCallMain implements UserContainer {
    /**
     * Set in init to the router; every request here goes out through it.
     */
    CommandSender commandSender;
    CallManager callManager;
    private RoomManager roomManager;
    /**
     * Null means no one is authenticated; most methods check it before sending anything.
     */
    private User _currentUser;

    public SendBirdCallMain(Context context, String appId) {
        init$calls_release(context, appId);
    }

    /**
     * Static setter so code outside this class can store the user in the private field.
     */
    static void access$set_currentUser$p(SendBirdCallMain main, User user) {
        main._currentUser = user;
    }

    @Override
    public final User getCurrentUser() {
        return _currentUser;
    }

    /**
     * A fresh random client id is made on each init and shared by the API and WebSocket clients.
     */
    public final void init$calls_release(Context context, String appId) {
        Logger.v("[SendBirdCallMain] init(appId: " + appId + ')');
        String clientId = UUID.randomUUID().toString();
        // Without the system property, the address falls back to the default given here; the same
        // holds for the socket.
        ApiClient apiClient = new ApiClient(System.getProperty("sendbird.api.url", "http://127.0.0.1"), clientId);
        WebSocketClient webSocketClient = new WebSocketClient(System.getProperty("sendbird.ws.url", "ws://127.0.0.1"), clientId);
        EventDispatcher eventDispatcher = new EventDispatcher();
        CommandRouter commandRouter = new CommandRouter();
        // The router is initialized before it is stored and handed to the managers, which send
        // through it.
        commandRouter.init$calls_release(apiClient, webSocketClient, new EventReceiver(context, eventDispatcher));
        commandSender = commandRouter;
        new LogCollector(commandRouter);
        callManager = new CallManager(context, commandRouter);
        roomManager = new RoomManager(context, commandRouter);
        // Both managers are registered, calls first, so dispatched events reach each of them.
        eventDispatcher.listen$calls_release(callManager.getEventListener$calls_release());
        eventDispatcher.listen$calls_release(roomManager.getEventListener$calls_release());
        webSocketClient.addAliveDelegate$calls_release(callManager);
        webSocketClient.addAliveDelegate$calls_release(roomManager);
    }

    /**
     * Checks run in this order: app id, user id, then same user; only a new user reaches the
     * server.
     */
    public final void authenticate$calls_release(String appId, AuthenticateParams params, AuthenticateHandler handler) {
        String userId = params.getUserId$calls_release();
        if (appId == null || appId.length() == 0) {
            SendBirdCall.runOnThreadOption(new SendBirdCallMain$authenticate$1(handler));
        } else if (userId == null || userId.length() == 0) {
            SendBirdCall.runOnThreadOption(new SendBirdCallMain$authenticate$2(handler));
        } else if (_currentUser != null && userId.equals(_currentUser.getUserId())) {
            SendBirdCall.runOnThreadOption(new SendBirdCallMain$authenticate$3$2(handler, this));
        } else {
            // Switching users ends the previous session first, so its calls are ended and the
            // router destroyed before the new request.
            if (_currentUser != null) {
                // With a null handler, the caller hears only about the new authentication.
                deauthenticate$calls_release(null);
            }
            commandSender.send(new AuthenticateRequest(appId, userId, params.getAccessToken$calls_release()), new SendBirdCallMain$authenticate$sendingAuthenticateRequest$1$1(this, handler));
        }
    }

    /**
     * Ends the ongoing calls, closes the socket and forgets the session; without a user it reports
     * that no one is authenticated.
     */
    public final void deauthenticate$calls_release(final CompletionHandler handler) {
        if (_currentUser == null) {
            SendBirdCall.runOnThreadOption(new SendBirdCallMain$deauthenticate$1(handler));
            return;
        }
        // Calls are ended while the router still exists; the user is cleared only after both
        // steps.
        callManager.endAllCalls$calls_release();
        commandSender.destroy();
        _currentUser = null;
        SendBirdCall.runOnThreadOption(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // The handler is optional; a null one is simply skipped.
                if (handler != null) {
                    handler.onResult(null);
                }
                return Unit.INSTANCE;
            }
        });
    }

    public final void registerPushToken$calls_release(String pushToken, boolean unique, CompletionHandler handler) {
        // An empty token is rejected before the user check, so it is reported even when no one is
        // signed in.
        if (pushToken == null || pushToken.length() == 0) {
            SendBirdCall.runOnThreadOption(new SendBirdCallMain$registerPushToken$1(handler));
        } else if (_currentUser == null) {
            SendBirdCall.runOnThreadOption(new SendBirdCallMain$registerPushToken$3$1(handler));
        } else {
            commandSender.send(new RegisterPushTokenRequest(_currentUser.getUserId(), pushToken, unique), new SendBirdCallMain$registerPushToken$2$1(handler));
        }
    }

    public final void unregisterPushToken$calls_release(String pushToken, CompletionHandler handler) {
        // Unlike register, the token itself is not checked here; only the user is.
        if (_currentUser == null) {
            SendBirdCall.runOnThreadOption(new SendBirdCallMain$unregisterPushToken$3$1(handler));
        } else {
            commandSender.send(new UnregisterPushTokenRequest(_currentUser.getUserId(), pushToken), new SendBirdCallMain$unregisterPushToken$2$1(handler));
        }
    }

    public final void unregisterAllPushTokens$calls_release(CompletionHandler handler) {
        if (_currentUser == null) {
            SendBirdCall.runOnThreadOption(new SendBirdCallMain$unregisterAllPushTokens$2$1(handler));
        } else {
            commandSender.send(new UnregisterAllPushTokensRequest(_currentUser.getUserId()), new SendBirdCallMain$unregisterAllPushTokens$1$1(handler));
        }
    }

    public final Map<String, SendBirdCallListener> getSendBirdCallListeners$calls_release() {
        return callManager.getSendBirdCallListeners$calls_release();
    }

    /**
     * One identifier registers the listener with both managers, so both ringing calls and room
     * invitations reach it.
     */
    public final void addListener$calls_release(String identifier, SendBirdCallListener listener) {
        callManager.addSendBirdCallListener$calls_release(identifier, listener);
        roomManager.addSendBirdCallListener$calls_release(identifier, listener);
    }

    /**
     * Removes it from both managers, but only the call manager's entry is returned.
     */
    public final SendBirdCallListener removeListener$calls_release(String identifier) {
        roomManager.removeSendBirdCallListener$calls_release(identifier);
        return callManager.removeSendBirdCallListener$calls_release(identifier);
    }

    public final void removeAllListener$calls_release() {
        callManager.removeAllSendBirdCallListeners$calls_release();
        roomManager.removeAllSendBirdCallListeners$calls_release();
    }

    public final void addRecordingListener$calls_release(String identifier, RecordingListener listener) {
        callManager.addRecordingListener$calls_release(identifier, listener);
    }

    public final RecordingListener removeRecordingListener$calls_release(String identifier) {
        return callManager.removeRecordingListener$calls_release(identifier);
    }

    public final void removeAllRecordingListeners$calls_release() {
        callManager.removeAllRecordingListeners$calls_release();
    }

    public final DirectCall dial$calls_release(DialParams params, DialHandler handler) {
        // Returns null and reports through the handler when no user is signed in or the callee is
        // the caller.
        if (_currentUser == null) {
            SendBirdCall.runOnThreadOption(new SendBirdCallMain$dial$2$1(handler));
            return null;
        }
        // Exact, case-sensitive match on the user id.
        if (_currentUser.getUserId().equals(params.getCalleeId$calls_release())) {
            SendBirdCall.runOnThreadOption(new SendBirdCallMain$dial$1$1(handler));
            return null;
        }
        return callManager.dial$calls_release(_currentUser, params, handler);
    }

    /**
     * A push message carries its command as JSON in one of its values; the first value that parses
     * to a push command is handed to the router.
     */
    public final boolean handleFirebaseMessageData$calls_release(Map<String, String> data) {
        // Null data or no matching value gives false, e.g. a map whose only value is not a push
        // command.
        if (data != null) {
            // Values are tried in the map's iteration order; keys are ignored.
            for (String value : data.values()) {
                if (handleWebhookCommand$calls_release(value)) {
                    return true;
                }
            }
        }
        return false;
    }

    public final boolean handleWebhookCommand$calls_release(String payload) {
        Command command = null;
        // A parse failure is only logged, so a malformed payload yields false instead of throwing.
        try {
            command = payload == null ? null : CommandFactory.Companion.parsePushCommand$calls_release(payload);
        } catch (RuntimeException e) {
            Logger.v("[SendBirdCallMain] not a push command: " + e);
        }
        // Only commands that may arrive as push messages are forwarded; a null command also ends
        // here.
        if (!(command instanceof FcmPushCommand)) {
            return false;
        }
        commandSender.onPushMessageReceived(command);
        return true;
    }

    public final DirectCall getCall$calls_release(String callId) {
        return callManager.getCall$calls_release(callId);
    }

    public final DirectCallLogListQuery createDirectCallLogListQuery$calls_release(DirectCallLogListQuery.Params params) {
        // Passes this as the UserContainer, so the query sees whoever is signed in when it runs.
        return DirectCallLogListQuery.Companion.createDirectCallLogListQuery$calls_release(commandSender, params, this);
    }

    public final void updateCustomItems$calls_release(String callId, Map<String, String> customItems, CustomItemsHandler handler) {
        // There is no user check here, unlike the push-token methods.
        commandSender.send(new UpdateCustomItemsRequest(callId, customItems), new SendBirdCallMain$updateCustomItems$1$1(handler));
    }

    public final void deleteCustomItems$calls_release(String callId, Set<String> customItemKeys, CustomItemsHandler handler) {
        commandSender.send(new DeleteCustomItemsRequest(callId, customItemKeys), new SendBirdCallMain$deleteCustomItems$1$1(handler));
    }

    /**
     * A delete request without keys removes every item.
     */
    public final void deleteAllCustomItems$calls_release(String callId, CustomItemsHandler handler) {
        deleteCustomItems$calls_release(callId, null, handler);
    }

    public final int getOngoingCallCount$calls_release() {
        return callManager.getOngoingCallCount$calls_release();
    }

    public final List<DirectCall> getOngoingCalls$calls_release() {
        // Returns a copy, so callers can change the list without touching the manager's own.
        return new ArrayList<DirectCall>(callManager.getOngoingCalls$calls_release());
    }

    public final void createRoom$calls_release(RoomParams params, RoomHandler handler) {
        roomManager.createRoom$calls_release(params, handler);
    }

    public final Room getCachedRoomById$calls_release(String roomId) {
        return roomManager.getCachedRoomById$calls_release(roomId);
    }

    public final void fetchRoomById$calls_release(String roomId, RoomHandler handler) {
        roomManager.fetchRoomById$calls_release(roomId, handler);
    }

    public final RoomListQuery createRoomListQuery$calls_release(RoomListQuery.Params params) {
        return RoomListQuery.Companion.createRoomListQuery$calls_release(params, commandSender, roomManager);
    }

    public final RoomInvitation getRoomInvitation$calls_release(String roomInvitationId) {
        return roomManager.getRoomInvitation$calls_release(roomInvitationId);
    }

    public final void clearAllCalls$calls_release() {
        callManager.clearAllCalls$calls_release();
    }
}
