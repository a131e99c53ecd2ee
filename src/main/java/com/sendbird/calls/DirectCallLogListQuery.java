/*
 * Pages through the current user's direct-call logs. Each call to next sends one
 * DirectCallLogListRequest built from Params and the stored token. The response callback records
 * the next token and whether more pages exist, then hands the logs to the handler. Two atomic
 * flags gate next: once hasNext is false it answers with an empty list, and while _isLoading is
 * set a second call is rejected. Every branch reaches the handler through
 * SendBirdCall.runOnThreadOption wrapped in one of the small task classes, so callers must wait
 * for each result before asking for the next page.
 */
package com.sendbird.calls;

import com.sendbird.calls.handler.DirectCallLogListQueryResultHandler;
import com.sendbird.calls.internal.UserContainer;
import com.sendbird.calls.internal.client.CommandSender;
import com.sendbird.calls.internal.command.Command;
import com.sendbird.calls.internal.command.Request;
import com.sendbird.calls.internal.command.directcall.DirectCallLogListRequest;
import com.sendbird.calls.internal.command.directcall.DirectCallLogListResponse;
import com.sendbird.calls.internal.util.Logger;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DirectCallLogListQuery {

    public static final Companion Companion = new Companion(null);
    private final CommandSender commandSender;
    private final Params params;
    private final UserContainer userContainer;
    /**
     * True from a successful compareAndSet in next until the response callback clears it; also
     * released at once when there is no current user.
     */
    private final AtomicBoolean _isLoading;
    /**
     * Starts true so the first next always sends a request; afterwards it mirrors the hasNext of
     * the last successful response.
     */
    private final AtomicBoolean hasNext;
    /**
     * Null before the first page; each successful response replaces it with its next token, which
     * the following request sends back.
     */
    private String token;

    private DirectCallLogListQuery(CommandSender commandSender, Params params, UserContainer userContainer) {
        this.commandSender = commandSender;
        this.params = params;
        this.userContainer = userContainer;
        this._isLoading = new AtomicBoolean(false);
        this.hasNext = new AtomicBoolean(true);
    }

    public DirectCallLogListQuery(CommandSender commandSender, Params params, UserContainer userContainer, DefaultConstructorMarker defaultConstructorMarker) {
        this(commandSender, params, userContainer);
    }

    public final boolean isLoading() {
        return this._isLoading.get();
    }

    public final boolean hasNext() {
        return this.hasNext.get();
    }

    public final void next(DirectCallLogListQueryResultHandler directCallLogListQueryResultHandler) {
        Logger.i("[DirectCallLogListQuery] next(handler: " + ((Object) directCallLogListQueryResultHandler) + ')');
        // An exhausted query answers with an empty list and no error instead of sending anything.
        if (!this.hasNext.get()) {
            SendBirdCall.runOnThreadOption(new EmptyLogListTask(directCallLogListQueryResultHandler));
        } else if (!this._isLoading.compareAndSet(false, true)) {
            SendBirdCall.runOnThreadOption(new NotLoadingTask(directCallLogListQueryResultHandler));
        } else {
            User currentUser = userContainer.getCurrentUser();
            if (currentUser == null) {
                // The flag was already claimed above, so it must be released here or every later
                // next would be rejected as still loading.
                this._isLoading.set(false);
                SendBirdCall.runOnThreadOption(new NoCurrentUserTask(directCallLogListQueryResultHandler));
            } else {
                // On the first call token is still null, so the first page is requested without
                // one; limit, role and end results come straight from Params.
                commandSender.send((Request) new DirectCallLogListRequest(currentUser.getUserId(), params.getMyRole$calls_release(), params.getEndResults$calls_release(), params.getLimit$calls_release(), token), (Function2<? super Command, ? super SendBirdException, Unit>) new ResponseCallback(directCallLogListQueryResultHandler));
            }
        }
    }

    /**
     * Kotlin Function2 given to commandSender; it receives either the response command or the
     * exception of one request.
     */
    private final class ResponseCallback extends Lambda<Unit> implements Function2<Command, SendBirdException, Unit> {
        final DirectCallLogListQueryResultHandler handler;

        ResponseCallback(DirectCallLogListQueryResultHandler directCallLogListQueryResultHandler) {
            super(2);
            this.handler = directCallLogListQueryResultHandler;
        }

        @Override // kotlin.jvm.functions.Function2
        public final Unit invoke(Command command, SendBirdException sendBirdException) {
            handleResponse(command, sendBirdException);
            return Unit.INSTANCE;
        }

        public final void handleResponse(Command command, SendBirdException sendBirdException) {
            // Cleared before any result is dispatched, so a handler that calls next again from its
            // callback is not rejected.
            DirectCallLogListQuery.this._isLoading.set(false);
            // An exception takes precedence over whatever command came with it.
            if (sendBirdException != null) {
                SendBirdCall.runOnThreadOption(new ErrorResultTask(handler, sendBirdException));
            } else if (!(command instanceof DirectCallLogListResponse)) {
                SendBirdCall.runOnThreadOption(new InvalidResponseTask(handler));
            } else {
                // token and hasNext change only on success, and before the result task is queued,
                // so a next call made from the handler already sees the new page position.
                DirectCallLogListQuery.this.token = ((DirectCallLogListResponse) command).getNextToken$calls_release();
                DirectCallLogListQuery.this.hasNext.set(((DirectCallLogListResponse) command).hasNext());
                SendBirdCall.runOnThreadOption(new LogListResultTask(handler, command));
            }
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * Rejects a null argument for any of the three dependencies before building the query.
         */
        public final DirectCallLogListQuery createDirectCallLogListQuery$calls_release(CommandSender commandSender, Params params, UserContainer userContainer) {
            Intrinsics.checkNotNullParameter(commandSender, "commandSender");
            Intrinsics.checkNotNullParameter(params, "params");
            Intrinsics.checkNotNullParameter(userContainer, "userContainer");
            return new DirectCallLogListQuery(commandSender, params, userContainer, (DefaultConstructorMarker) null);
        }
    }

    /**
     * Defaults are a limit of 10 and null role and end results. The $calls_release setters store
     * raw values without the null checks or the clamping of the public setters.
     */
    public static final class Params {
        private int limit = 10;
        private DirectCallUserRole myRole;
        private List<? extends DirectCallEndResult> endResults;

        public final DirectCallUserRole getMyRole$calls_release() {
            return this.myRole;
        }

        public final void setMyRole$calls_release(DirectCallUserRole directCallUserRole) {
            this.myRole = directCallUserRole;
        }

        public final List<? extends DirectCallEndResult> getEndResults$calls_release() {
            return this.endResults;
        }

        public final void setEndResults$calls_release(List<? extends DirectCallEndResult> list) {
            this.endResults = list;
        }

        public final int getLimit$calls_release() {
            return this.limit;
        }

        public final void setLimit$calls_release(int limit) {
            this.limit = limit;
        }

        public final Params setMyRole(DirectCallUserRole directCallUserRole) {
            Intrinsics.checkNotNullParameter(directCallUserRole, "myRole");
            this.myRole = directCallUserRole;
            return this;
        }

        public final Params setEndResults(List<? extends DirectCallEndResult> list) {
            Intrinsics.checkNotNullParameter(list, "endResults");
            this.endResults = list;
            return this;
        }

        /**
         * Keeps the limit within 1 to 100: 0 or -5 becomes the default 10 (not 1), 250 becomes
         * 100, and 42 is kept as is.
         */
        public final Params setLimit(int limit) {
            if (limit <= 0) {
                limit = 10;
            } else if (limit > 100) {
                limit = 100;
            }
            this.limit = limit;
            return this;
        }
    }
}
