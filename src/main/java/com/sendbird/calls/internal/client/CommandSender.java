package com.sendbird.calls.internal.client;

import com.sendbird.calls.internal.command.Command;
import com.sendbird.calls.internal.command.Request;

import java.util.List;

import app.location.CommandCallback;
import app.location.Guards;

public interface CommandSender {
    void connectWebSocket();

    void destroy();

    void onPushMessageReceived(Command command);

    void retrieveCommands(List list);

    void send(Request request, CommandCallback commandCallback);

    void setSessionToken(String str);

    /**
     * Default that only checks the receiver is non-null and does nothing else.
     */
    public static final class DefaultImpls {

        public static void connectWebSocket(CommandSender sender) {
            Guards.checkParameter(sender, "this");
        }
    }
}
