/*
 * Sends SDK commands to the HTTP API over OkHttp and hands each reply back through a two-argument
 * callback. send turns an ApiRequest into an OkHttp request with fixed client headers, the stored
 * session token and any short-lived token, and newCall enqueues it. On a reply, parseResponse
 * reads the body as a string, and ApiCommandResponseHandler turns it into a command before the
 * caller's handler sees it. The session token is the only mutable state and must be set before
 * sending any request that requires it.
 */
package com.sendbird.calls.internal.client;

import android.os.Build;
import android.util.Log;

import com.sendbird.calls.SendBirdException;
import com.sendbird.calls.internal.command.ApiRequest;
import com.sendbird.calls.internal.command.Command;
import com.sendbird.calls.internal.util.Logger;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ApiClient {
   /**
    * An empty string means there is no session; send treats a zero-length value as absent and does
    * not check for null.
    */
   private String sessionToken;
   /**
    * One client is created per ApiClient and reused for every call, so enqueued requests share its
    * connection pool and dispatcher.
    */
   private final OkHttpClient okHttpClient;
   private final MediaType mediaTypeJson;
   private final String clientId;
   private final String baseUrl;

   public ApiClient(String baseUrl, String clientId) {
      Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
      Intrinsics.checkNotNullParameter(clientId, "clientId");
      this.baseUrl = baseUrl;
      this.clientId = clientId;
      this.sessionToken = "";
      this.okHttpClient = new OkHttpClient();
      this.mediaTypeJson = MediaType.parse("application/json; charset=utf-8");
      Logger.v("[ApiClient] init(baseUrl: " + this.baseUrl + ", clientId: " + this.clientId + ')');
   }

   public final String getClientId$calls_release() {
      return this.clientId;
   }

   public final String getSessionToken$calls_release() {
      return this.sessionToken;
   }

   public final void setSessionToken$calls_release(String sessionToken) {
      Intrinsics.checkNotNullParameter(sessionToken, "<set-?>");
      this.sessionToken = sessionToken;
   }

   /**
    * A command that is not an ApiRequest is ignored and the handler is never called; handler may
    * be null, in which case every result and error is dropped silently.
    */
   public final void send$calls_release(Command command, Function2 handler) {
      Intrinsics.checkNotNullParameter(command, "command");
      Logger.v("[ApiClient] send(command: " + command + ") baseUrl: " + this.baseUrl + ", clientId: " + this.clientId);
      if (command instanceof ApiRequest) {
         ApiRequest apiRequest = (ApiRequest)command;
         boolean isUrlEmpty;
         // An empty URL fails fast, sending an error to the handler before any request is built.
         if (((CharSequence)apiRequest.getUrl()).length() == 0) {
            isUrlEmpty = true;
         } else {
            isUrlEmpty = false;
         }

         if (isUrlEmpty) {
            Logger.e(Intrinsics.stringPlus("[ApiClient] url is empty. ", command.getClass().getSimpleName()));
            if (handler != null) {
               handler.invoke((Object)null, SendBirdException.Companion.getSendBirdException$calls_release("HTTP URL"));
            }

         } else {
            Request.Builder requestBuilder = (new Request.Builder()).header("Content-Type", "application/json").header("Connection", "Keep-Alive").header("User-Agent", "calls-android/1.10.7").header("SendBird", "android," + this.getOSVersion() + ",1.10.7").header("SBCall-Client-Id", this.clientId);
            boolean hasSessionToken;
            if (((CharSequence)this.sessionToken).length() > 0) {
               hasSessionToken = true;
            } else {
               hasSessionToken = false;
            }

            // A non-empty token is always attached. Only when the token is empty and the request
            // demands one does send report an error and return without sending, so requests that
            // do not need a session still go out with no token header.
            if (hasSessionToken) {
               requestBuilder.header("SBCall-Session-Token", this.sessionToken);
            } else if (apiRequest.isSessionTokenRequired()) {
               Logger.e("[ApiClient] sessionToken is null.");
               if (handler != null) {
                  handler.invoke((Object)null, SendBirdException.Companion.getSendBirdException$calls_release(1800303));
               }

               return;
            }

            // Null means the header is left out; any non-null value, even an empty one, is sent.
            String shortLivedToken = apiRequest.getShortLivedToken();
            if (shortLivedToken != null) {
               requestBuilder.header("sbcall-short-time-token", shortLivedToken);
            }

            Logger.v("[ApiClient] API request: " + apiRequest.getMethod() + ' ' + this.getHttpUrl(apiRequest) + " payload: " + apiRequest.getPayload());
            ApiRequest.HttpRequestMethod method = apiRequest.getMethod();
            // GET carries its payload as a query string built by getHttpUrl. POST, PUT and DELETE
            // send the payload as a JSON body to baseUrl followed by the request's path, so base
            // "B" and path "/p" give "B/p".
            if (method == ApiRequest.HttpRequestMethod.GET) {
               requestBuilder.get();
               requestBuilder.url(this.getHttpUrl(apiRequest));
            } else if (method != ApiRequest.HttpRequestMethod.POST) {
               if (method != ApiRequest.HttpRequestMethod.PUT) {
                  if (method == ApiRequest.HttpRequestMethod.DELETE) {
                     RequestBody deleteBody = RequestBody.create(this.mediaTypeJson, apiRequest.getPayload());
                     requestBuilder.delete(deleteBody);
                     requestBuilder.url(Intrinsics.stringPlus(this.baseUrl, apiRequest.getUrl()));
                  }
               } else {
                  RequestBody putBody = RequestBody.create(this.mediaTypeJson, apiRequest.getPayload());
                  requestBuilder.put(putBody);
                  requestBuilder.url(Intrinsics.stringPlus(this.baseUrl, apiRequest.getUrl()));
               }
            } else {
               RequestBody postBody = RequestBody.create(this.mediaTypeJson, apiRequest.getPayload());
               requestBuilder.post(postBody);
               requestBuilder.url(Intrinsics.stringPlus(this.baseUrl, apiRequest.getUrl()));
            }

            Request request = requestBuilder.build();
            String expression = "requestBuilder.build()";
            Intrinsics.checkNotNullExpressionValue(request, expression);
            // The wrapper parses the body string into a command before the caller's handler runs;
            // that handler is invoked on OkHttp's callback thread, not on the caller's thread.
            this.newCall(request, new ApiCommandResponseHandler(command, handler));
         }
      }
   }

   private final void newCall(Request request, Function2<? super String, ? super SendBirdException, Unit> handler) {
      this.okHttpClient.newCall(request).enqueue(new Callback() {
         @Override
         public final void onFailure(Call call, IOException e) {
            Intrinsics.checkNotNullParameter(call, "call");
            Intrinsics.checkNotNullParameter(e, "e");
            Logger.e(
               "[ApiClient] onFailure(). request = "
                  + request
                  + " isCanceled = "
                  + call.isCanceled()
                  + ", "
                  + Log.getStackTraceString((Throwable)e)
            );
            // A call cancelled through OkHttp is still logged but reports nothing, so cancellation
            // produces no callback at all.
            if (!call.isCanceled() && handler != null) {
               String message = e.getMessage();
               handler.invoke(null, SendBirdException.Companion.getSendBirdExceptionWithMessage$calls_release(1800200, message));
            }

         }

         @Override
         public final void onResponse(Call call, Response response) {
            Intrinsics.checkNotNullParameter(call, "call");
            Intrinsics.checkNotNullParameter(response, "response");

            try {
               // Any HTTP status, including error codes, reaches the handler here as a body
               // string; telling success from error is left to parsing that body.
               String body = parseResponse(response);
               if (handler != null) {
                  handler.invoke(body, null);
               }
            } catch (SendBirdException e) {
               Logger.e(Intrinsics.stringPlus("[ApiClient] Failed to parse response. ", e));
               if (handler != null) {
                  handler.invoke(null, e);
               }
            }

         }
      });
   }

   /**
    * Reads the whole body once and returns it. A missing body or a read failure becomes a
    * SendBirdException with the same code used for network failures and the cause's message.
    */
   final String parseResponse(Response response) throws SendBirdException {
      ResponseBody responseBody = response.body();
      if (responseBody == null) {
         throw SendBirdException.Companion.getSendBirdExceptionWithMessage$calls_release(1800200, "Response is null");
      } else {
         try {
            String body = responseBody.string();
            Logger.v("[ApiClient] API response: " + response.code() + ' ' + body);
            Intrinsics.checkNotNullExpressionValue(body, "{\n                val bo…       body\n            }");
            return body;
         } catch (Exception e) {
            Logger.e(Intrinsics.stringPlus("[ApiClient] Failed to get Response's body. ", e.getMessage()));
            throw SendBirdException.Companion.getSendBirdExceptionWithMessage$calls_release(1800200, e.getMessage());
         }
      }
   }

   private final String getOSVersion() {
      return String.valueOf(Build.VERSION.SDK_INT);
   }

   /**
    * For GET with base "B", path "/calls" and payload "a=1" the result is "B/calls?a=1", and an
    * empty payload drops the question mark. Other methods get the bare path, which send uses only
    * in its log line because it sets their URL itself.
    */
   private final String getHttpUrl(ApiRequest request) {
      // GET requests carry the payload as a query string
      if (request.getMethod() == ApiRequest.HttpRequestMethod.GET) {
         String url = Intrinsics.stringPlus(this.baseUrl, request.getUrl());
         boolean hasPayload;
         if (((CharSequence)request.getPayload()).length() > 0) {
            hasPayload = true;
         } else {
            hasPayload = false;
         }

         if (hasPayload) {
            StringBuilder builder = (new StringBuilder()).append(url).append('?');
            String payload = request.getPayload();
            url = builder.append(payload).toString();
         }

         return url;
      } else {
         return request.getUrl();
      }
   }
}
