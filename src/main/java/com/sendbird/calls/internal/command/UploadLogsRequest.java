/*
 * Packs collected debug log entries into a session-authenticated POST to the debug_logs endpoint,
 * answered with UploadLogsResponse. The constructor stores the list reference without copying it,
 * so the list is read only when getPayload runs. The body is then serialized with the shared
 * CommandFactory Gson instance.
 */
package com.sendbird.calls.internal.command;

import com.sendbird.calls.internal.util.LogCollector;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class UploadLogsRequest implements ApiRequest, Respondable<UploadLogsResponse> {
    private final List<LogCollector.Log> logs;
    private final boolean isOverflowLogs;
    /**
     * This is the payload format version, always sent as "version": 1.
     */
    private final int version;
    private final HttpRequestMethod method;
    private final boolean isSessionTokenRequired;

    public UploadLogsRequest(List<LogCollector.Log> logs, boolean isOverflowLogs) {
        Intrinsics.checkNotNullParameter(logs, "logs");
        this.logs = logs;
        this.isOverflowLogs = isOverflowLogs;
        this.version = 1;
        this.method = HttpRequestMethod.POST;
        this.isSessionTokenRequired = true;
    }

    @Override
    public final String getShortLivedToken() {
        return ApiRequest.DefaultImpls.getShortLivedToken(this);
    }

    @Override
    public final String getUrl() {
        return "/v1/sdk/debug_logs";
    }

    @Override
    public final HttpRequestMethod getMethod() {
        return this.method;
    }

    @Override
    public final boolean isSessionTokenRequired() {
        return this.isSessionTokenRequired;
    }

    @Override
    public final String getPayload() {
        JsonObject obj = new JsonObject();
        obj.addProperty("version", this.version);
        obj.addProperty("is_overflow_logs", this.isOverflowLogs);
        // With an empty list the "logs" key is omitted entirely. A non-overflow upload then gives
        // {"version":1,"is_overflow_logs":false}.
        if (!this.logs.isEmpty()) {
            JsonArray logsArr = new JsonArray();
            Iterator<LogCollector.Log> iterator = this.logs.iterator();

            while(iterator.hasNext()) {
                LogCollector.Log log = iterator.next();
                JsonObject logObj = new JsonObject();
                // Each entry becomes one object, in list order, and the level is written in its
                // toString form. For example, two logs yield a two-element array of {log_dt,
                // log_level, log_message}.
                logObj.addProperty("log_dt", log.getTimestamp());
                logObj.addProperty("log_level", log.getLogLevel().toString());
                logObj.addProperty("log_message", log.getMessage());
                logsArr.add(logObj);
            }

            obj.add("logs", logsArr);
        }

        String json = CommandFactory.Companion.getGson$calls_release().toJson(obj);
        Intrinsics.checkNotNullExpressionValue(json, "CommandFactory.gson.toJson(obj)");
        return json;
    }

    @Override
    public final Class<UploadLogsResponse> getResponseClass() {
        return UploadLogsResponse.class;
    }
}
