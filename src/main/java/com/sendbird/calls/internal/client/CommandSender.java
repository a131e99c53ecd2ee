/*
 * Contract for sending requests with a command-and-error callback, replaying stored commands by
 * call id, passing in push messages, setting the session token, connecting the WebSocket and
 * tearing down, as CommandRouter implements it.
 */
package com.sendbird.calls.internal.client;

import com.sendbird.calls.internal.command.Command;
import com.sendbird.calls.internal.command.Request;

import java.util.List;

import com.sendbird.calls.SendBirdException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public interface CommandSender {
    void connectWebSocket();

    void destroy();

    void onPushMessageReceived(Command command);

    void retrieveCommands(List list);

    void send(Request request, Function2<? super Command, ? super SendBirdException, Unit> commandCallback);

    void setSessionToken(String str);

    /**
     * Holds a static default for connectWebSocket that only null-checks the sender.
     */
    public static final class DefaultImpls {

        public static void connectWebSocket(CommandSender sender) {
            Intrinsics.checkNotNullParameter(sender, "this");
        }
    }
}
