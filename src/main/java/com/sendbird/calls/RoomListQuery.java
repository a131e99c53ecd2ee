/*
 * Pages through rooms that match a set of filters, sending one request for each call to next.
 * Params holds the filters and the page size. The companion factory pairs Params with a command
 * sender and a listener that turns each fetched room record into a Room. Between calls the query
 * keeps the paging token and two atomic flags: a call made while another is in flight is refused,
 * and once a response carries no token the query reports that no pages remain. Each outcome goes
 * to the handler, when one is given, through SendBirdCall.runOnThreadOption, with an empty list
 * whenever there are no rooms to return.
 */
package com.sendbird.calls;

import com.sendbird.calls.handler.RoomListQueryResultHandler;
import com.sendbird.calls.internal.client.CommandSender;
import com.sendbird.calls.internal.command.Command;
import com.sendbird.calls.internal.command.Request;
import com.sendbird.calls.internal.command.room.RoomListRequest;
import com.sendbird.calls.internal.command.room.RoomListResponse;
import com.sendbird.calls.internal.model.room.RoomObject;
import com.sendbird.calls.internal.room.RoomFetchListener;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The constructor is private, so instances come only from the companion factory; one instance
 * carries its own paging state across calls.
 */
public final class RoomListQuery {
    public static final Companion Companion = new Companion();

    private final Params params;

    private final CommandSender commandSender;

    private final RoomFetchListener roomFetchListener;

    /**
     * Null until the first response arrives, so the first request goes out with a null token;
     * later only setNextToken changes it.
     */
    private String nextToken;

    /**
     * Allows at most one request in flight; it is set in next and cleared inside the response
     * callback.
     */
    private final AtomicBoolean _isLoading;

    /**
     * Starts true so that the first next call sends a request even though there is no token yet.
     */
    private final AtomicBoolean _hasNext;
    
    private RoomListQuery(Params params, CommandSender commandSender, RoomFetchListener roomFetchListener) {
        this.params = params;
        this.commandSender = commandSender;
        this.roomFetchListener = roomFetchListener;
        this._isLoading = new AtomicBoolean(false);
        this._hasNext = new AtomicBoolean(true);
    }

    public final boolean isLoading() {
        return _isLoading.get();
    }

    public final boolean hasNext() {
        return _hasNext.get();
    }

    /**
     * hasNext is derived from the token: a non-null token means another page exists, and a null
     * token marks the last page, so later next calls answer at once with an empty list.
     */
    private final void setNextToken(final String nextToken) {
        this._hasNext.set(nextToken != null);
        this.nextToken = nextToken;
    }

    public final void next(final RoomListQueryResultHandler handler) {
        // An exhausted query sends no request and reports an empty list with a null error.
        if (!hasNext()) {
            SendBirdCall.runOnThreadOption(new Function0<Unit>() {
                @Override
                public final Unit invoke() {
                    if (handler != null) {
                        handler.onResult(CollectionsKt.emptyList(), null);
                        return Unit.INSTANCE;
                    }

                    return null;
                }
            });
            return;
        }

        // compareAndSet claims the flag atomically, so when two calls race, exactly one sends a
        // request and the other gets an empty list with error code 1800206.
        if (!_isLoading.compareAndSet(false, true)) {
            SendBirdCall.runOnThreadOption(new Function0<Unit>() {
                @Override
                public final Unit invoke() {
                    if (handler == null) {
                        return null;
                    }
                    handler.onResult(CollectionsKt.emptyList(), SendBirdException.Companion.getSendBirdException$calls_release(1800206));
                    return Unit.INSTANCE;
                }
            });
            return;
        }

        // The request carries the filters and the current token, so each call fetches the page
        // after the one the previous response pointed to.
        commandSender.send((Request) new RoomListRequest(params, nextToken), new Function2() {

            @Override
            public Object invoke(Object obj, Object obj2) {
                invoke((Command) obj, (SendBirdException) obj2);
                return Unit.INSTANCE;
            }

            public final void invoke(Command command, final SendBirdException e) {
                // The flag is cleared before any branch runs, so a handler may call next again
                // from its callback. Without this, a single error would leave the query loading
                // for good.
                _isLoading.set(false);
                if (e != null) {
                    SendBirdCall.runOnThreadOption(new Function0<Unit>() {
                        @Override
                        public final Unit invoke() {
                            if (handler == null) {
                                return null;
                            }
                            handler.onResult(CollectionsKt.emptyList(), e);
                            return Unit.INSTANCE;
                        }
                    });
                } else if (command instanceof RoomListResponse) {
                    RoomListResponse roomListResponse = (RoomListResponse) command;
                    // The token changes only on this branch; after an error or an unexpected
                    // response it stays as it was, so a retry asks for the same page again.
                    setNextToken(roomListResponse.getNextToken$calls_release());
                    // Newest rooms first.
                    List<RoomObject> sortedRoomObjects = CollectionsKt.sortedWith(roomListResponse.getRoomObjects$calls_release(), new Comparator<RoomObject>() {
                        @Override
                        public final int compare(RoomObject t, RoomObject t1) {
                            // The arguments are swapped to give descending order: createdAt values
                            // 100 and 200 come out as 200, then 100.
                            return ComparisonsKt.compareValues(Long.valueOf(t1.getCreatedAt$calls_release()), Long.valueOf(t.getCreatedAt$calls_release()));
                        }
                    });
                    // Records are converted in sorted order before the hand-off, so the handler
                    // sees Rooms in the same newest-first order.
                    final List<Room> room = new ArrayList<>(sortedRoomObjects.size());
                    for (RoomObject roomObject : sortedRoomObjects) {
                        room.add(roomFetchListener.onRoomFetched(roomObject));
                    }
                    SendBirdCall.runOnThreadOption(new Function0<Unit>() {
                        @Override
                        public final Unit invoke() {
                            if (handler != null) {
                                handler.onResult(room, null);
                                return Unit.INSTANCE;
                            }

                            return null;
                        }
                    });
                } else {
                    // A reply of any other type is treated as a failure with code 1800205, and the
                    // paging state is left unchanged.
                    SendBirdCall.runOnThreadOption(new Function0<Unit>() {
                        @Override
                        public final Unit invoke() {
                            if (handler == null) {
                                return null;
                            }
                            handler.onResult(CollectionsKt.emptyList(), SendBirdException.Companion.getSendBirdException$calls_release(1800205));
                            return Unit.INSTANCE;
                        }
                    });
                }
            }
        });
    }

    /**
     * Filters and page size for a query; each setter returns this so that calls can be chained.
     */
    public static final class Params {
        private int limit = 10;

        private RoomType type;

        private RoomState state;

        private Range currentParticipantCountRange;

        private List<String> roomIds = CollectionsKt.emptyList();

        private Range createdAtRange;

        private List<String> createdUserIds = CollectionsKt.emptyList();

        public final int getLimit() {
            return this.limit;
        }

        public final RoomType getType()
        {
            return this.type;
        }

        public final RoomState getState()
        {
            return this.state;
        }

        public final Range getCurrentParticipantCountRange()
        {
            return this.currentParticipantCountRange;
        }

        public final List<String> getRoomIds()
        {
            return this.roomIds;
        }

        public final Range getCreatedAtRange()
        {
            return this.createdAtRange;
        }

        public final List<String> getCreatedUserIds()
        {
            return this.createdUserIds;
        }

        /**
         * Clamps the page size to the range 1 to 100: 0 or -5 becomes 1, 250 becomes 100, and 40
         * is kept as it is.
         */
        public final Params setLimit(int limit) {
            int n;
            if (limit <= 0) {
                n = 1;
            }
            else {
                n = limit;
            }
            if (n > 100) {
                n = 100;
            }
            this.limit = n;
            return this;
        }

        public final Params setType(RoomType type) {
            this.type = type;
            return this;
        }

        public final Params setState(RoomState state) {
            this.state = state;
            return this;
        }

        public final Params setRangeForCurrentParticipantCount(Range range) {
            this.currentParticipantCountRange = range;
            return this;
        }

        /**
         * Stores the given list reference; null is not checked.
         */
        public final Params setRoomIds(List<String> roomIds) {
            this.roomIds = roomIds;
            return this;
        }

        public final Params setRangeForCreatedAt(Range range) {
            this.createdAtRange = range;
            return this;
        }

        public final Params setCreatedByUserIds(List<String> userIds) {
            this.createdUserIds = userIds;
            return this;
        }
    }

    public static final class Companion {
        private Companion() {}

        /**
         * Builds a query whose token is null and whose hasNext is true, ready for its first next
         * call.
         */
        public final RoomListQuery createRoomListQuery$calls_release(Params params, CommandSender commandSender, RoomFetchListener roomFetchListener) {
            return new RoomListQuery(params, commandSender, roomFetchListener);
        }
    }
}
