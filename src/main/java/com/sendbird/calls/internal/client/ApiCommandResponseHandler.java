/*
 * Turns the raw result of an HTTP call into the caller's callback. A body string is parsed into a
 * command against the original request, then delivered as a response, or as an error response with
 * a matching exception. It is replaced by an exception when parsing fails or yields an unexpected
 * type. A transport error is forwarded unchanged.
 */
package com.sendbird.calls.internal.client;

import com.sendbird.calls.SendBirdException;
import com.sendbird.calls.internal.command.ApiResponse;
import com.sendbird.calls.internal.command.Command;
import com.sendbird.calls.internal.command.CommandFactory;
import com.sendbird.calls.internal.command.ErrorResponse;
import com.sendbird.calls.internal.command.Request;
import com.sendbird.calls.internal.util.Logger;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class ApiCommandResponseHandler extends Lambda implements Function2 {
   final Command command;
   final Function2 handler;

   ApiCommandResponseHandler(Command command, Function2 handler) {
      // Declares an arity of two for Kotlin's function machinery, matching the Function2
      // interface.
      super(2);
      this.command = command;
      this.handler = handler;
   }

   /**
    * Bridge for untyped Function2 calls; the casts throw if the arguments are not a String and a
    * SendBirdException.
    */
   @Override
   public Object invoke(Object response, Object e) {
      this.invoke((String)response, (SendBirdException)e);
      return Unit.INSTANCE;
   }

   public final void invoke(String response, SendBirdException e) {
      // If both arguments are null nothing is delivered, so the callback runs only when one of
      // them is set.
      if (response == null) {
         if (e != null) {
            Function2 callback = this.handler;
            if (callback != null) {
               callback.invoke((Object)null, e);
            }
         }

      } else {
         Command request = this.command;
         Function2 callback = this.handler;
         Command parsed = CommandFactory.Companion.parseApiCommand$calls_release((Request)request, response);
         Logger.v("[ApiClient] request: " + request + ", response: " + parsed);
         if (parsed == null) {
            Logger.e("[ApiClient] Failed to parse response into Command. request : " + request + '.');
            if (callback != null) {
               callback.invoke((Object)null, SendBirdException.Companion.getSendBirdExceptionWithMessage$calls_release(1800205, "Failed to parse response"));
            }
         } else if (parsed instanceof ErrorResponse) {
            // Both the parsed error and an exception built from its code and message are passed,
            // so callers can inspect either.
            if (callback != null) {
               callback.invoke(parsed, SendBirdException.Companion.getSendBirdExceptionWithMessage$calls_release(((ErrorResponse)parsed).getCode(), ((ErrorResponse)parsed).getMessage()));
            }
         } else if (parsed instanceof ApiResponse) {
            if (callback != null) {
               callback.invoke(parsed, (Object)null);
            }
         } else if (callback != null) {
            String typeName = parsed.getClass().getSimpleName();
            String message = "Parsed command " + typeName + " is not a ApiResponse.";
            callback.invoke((Object)null, SendBirdException.Companion.getSendBirdExceptionWithMessage$calls_release(1800205, message));
         }

      }
   }
}
