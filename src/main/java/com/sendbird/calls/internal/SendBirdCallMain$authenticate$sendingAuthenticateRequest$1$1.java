/*
 * Receives the result of the authenticate request as a (command, exception) pair and updates the
 * shared SendBirdCallMain from it. An exception goes to the handler through the $1$1$1 lambda. An
 * AuthenticateResponse is applied in order: session token into the command sender, current user,
 * optional stats interval into the call manager, then command retrieval and the web socket. Only
 * after that is success reported through the $1$1$4 lambda, so getCurrentUser already returns the
 * new user. Both handler paths go through SendBirdCall.runOnThreadOption.
 */
package com.sendbird.calls.internal;

import com.sendbird.calls.SendBirdCall;
import com.sendbird.calls.SendBirdException;
import com.sendbird.calls.handler.AuthenticateHandler;
import com.sendbird.calls.internal.client.CommandSender;
import com.sendbird.calls.internal.command.AuthenticateResponse;
import com.sendbird.calls.internal.command.Command;
import com.sendbird.calls.internal.directcall.CallManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class SendBirdCallMain$authenticate$sendingAuthenticateRequest$1$1 extends Lambda implements Function2 {
    final SendBirdCallMain callMain;

    final AuthenticateHandler handler;

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Untyped entry point required by Function2: it casts both arguments, delegates to the
        // typed overload and returns Unit.INSTANCE.
        invoke((Command) obj, (SendBirdException) obj2);
        return Unit.INSTANCE;
    }

    public void invoke(Command command, SendBirdException sendBirdException) {
        // An exception takes priority, and any command that came with it is ignored. With no
        // exception, a command that is not an AuthenticateResponse (null included) changes nothing
        // and the handler is never called.
        if (sendBirdException != null) {
            SendBirdCall.runOnThreadOption((Function0<Unit>) new SendBirdCallMain$authenticate$sendingAuthenticateRequest$1$1$1(this.handler, sendBirdException));
        } else if (command instanceof AuthenticateResponse) {
            AuthenticateResponse authenticateResponse = (AuthenticateResponse) command;
            String sessionToken = authenticateResponse.getSessionToken();
            CallManager callManager = null;
            // A null token leaves the sender's current token untouched.
            if (sessionToken != null) {
                CommandSender commandSender = this.callMain.commandSender;
                if (commandSender != null) {
                    commandSender.setSessionToken(sessionToken);
                } else {
                    // This throws if the commandSender property was never set, so the null
                    // assignment after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("commandSender");
                    commandSender = null;
                }
            }
            // The user is set before the success lambda is built, so its getCurrentUser call sees
            // this user.
            SendBirdCallMain.access$set_currentUser$p(this.callMain, authenticateResponse.getCurrentUser());
            Integer statsInterval = authenticateResponse.getStatsInterval();
            // For example, an interval of 30 is passed to the call manager as the int 30; a null
            // interval leaves the manager's setting as it was.
            if (statsInterval != null) {
                SendBirdCallMain sendBirdCallMain = this.callMain;
                int intValue = statsInterval.intValue();
                CallManager callManager2 = sendBirdCallMain.callManager;
                if (callManager2 != null) {
                    callManager2.setStatsInterval$calls_release(intValue);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("callManager");
                    callManager2 = null;
                }
            }
            CallManager callManager3 = this.callMain.callManager;
            if (callManager3 != null) {
                callManager = callManager3;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("callManager");
            }
            // Runs only after the token, user and interval are stored, and before the socket
            // connects and success is reported.
            callManager.retrieveCommands$calls_release();
            // The socket opens with the new session, so calls to this user reach it.
            this.callMain.commandSender.connectWebSocket();
            // Success is reported last, after every state change above has been made.
            SendBirdCall.runOnThreadOption((Function0<Unit>) new SendBirdCallMain$authenticate$sendingAuthenticateRequest$1$1$4(this.handler, this.callMain));
        }
    }

    /**
     * Arity 2 matches the (command, exception) pair.
     */
    SendBirdCallMain$authenticate$sendingAuthenticateRequest$1$1(SendBirdCallMain sendBirdCallMain, AuthenticateHandler authenticateHandler) {
        super(2);
        this.callMain = sendBirdCallMain;
        this.handler = authenticateHandler;
    }
}
