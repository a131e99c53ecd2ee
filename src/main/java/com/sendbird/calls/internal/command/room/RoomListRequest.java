package com.sendbird.calls.internal.command.room;

import com.sendbird.calls.Range;
import com.sendbird.calls.RoomListQuery;
import com.sendbird.calls.internal.command.ApiRequest;
import com.sendbird.calls.internal.command.Respondable;
import com.sendbird.calls.internal.command.RoomRequest;
import com.sendbird.calls.internal.util.ExtensionsKt;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * Lists rooms with a GET whose query string carries the query's filters and the token of the next
 * page; unset filters are left out.
 */
public final class RoomListRequest extends RoomRequest implements Respondable<RoomListResponse> {
    private final RoomListQuery.Params params;
    private final String nextToken;

    public RoomListRequest(RoomListQuery.Params params, String nextToken) {
        Intrinsics.checkNotNullParameter(params, "params");
        this.params = params;
        this.nextToken = nextToken;
    }

    @Override
    public final String getUrl() {
        return "/v1/rooms";
    }

    @Override
    public final ApiRequest.HttpRequestMethod getMethod() {
        return ApiRequest.HttpRequestMethod.GET;
    }

    @Override
    public final boolean isSessionTokenRequired() {
        return true;
    }

    @Override
    public final String getPayload() {
        // LinkedHashMap keeps insertion order, so the parameters always come out as limit, type,
        // state, the id lists, the ranges, then next.
        Map<String, String> query = new LinkedHashMap<>();
        // limit is the only key that is always sent.
        query.put("limit", String.valueOf(this.params.getLimit()));
        if (this.params.getType() != null) {
            query.put("type", this.params.getType().getAsString());
        }
        if (this.params.getState() != null) {
            query.put("state", this.params.getState().name().toLowerCase(Locale.ROOT));
        }
        putList(query, "room_ids", this.params.getRoomIds());
        putList(query, "created_by_user_ids", this.params.getCreatedUserIds());
        putRange(query, "current_participant_count", this.params.getCurrentParticipantCountRange());
        putRange(query, "created_at", this.params.getCreatedAtRange());
        // Null on the first page, so no next key is sent.
        if (this.nextToken != null) {
            query.put("next", this.nextToken);
        }
        return ExtensionsKt.toQueryString(query);
    }

    /**
     * Null and empty lists send no key at all. ["r1","r2"] gives room_ids=r1,r2.
     */
    private static void putList(Map<String, String> query, String key, List<String> values) {
        if (values != null && !values.isEmpty()) {
            query.put(key, String.join(",", values));
        }
    }

    /**
     * Both bounds are inclusive. A range of 2 to 5 gives current_participant_count_gte=2 and
     * current_participant_count_lte=5. A null bound is left out, so a half-open range sends one
     * key and a null range sends none.
     */
    private static void putRange(Map<String, String> query, String key, Range range) {
        if (range == null) {
            return;
        }
        if (range.getLowerBound$calls_release() != null) {
            query.put(key + "_gte", String.valueOf(range.getLowerBound$calls_release()));
        }
        if (range.getUpperBound$calls_release() != null) {
            query.put(key + "_lte", String.valueOf(range.getUpperBound$calls_release()));
        }
    }

    @Override
    public final Class<RoomListResponse> getResponseClass() {
        return RoomListResponse.class;
    }
}
