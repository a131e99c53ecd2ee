/*
 * Detects repeated events by keeping up to 100 recently seen message ids.
 * isProcessed$calls_release reports whether an id was already seen and records it if it was not.
 * The set keeps insertion order, so when it is full the first-inserted id is removed. With a
 * Context, the ids are loaded from PrefManager at construction and written back after each
 * non-empty check; without one, they live only in memory.
 */
package com.sendbird.calls.internal.client;

import android.content.Context;

import com.sendbird.calls.internal.util.Logger;
import com.sendbird.calls.internal.util.PrefManager;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EventDeDuplicator {
    public static final Companion Companion = new Companion(null);
    private static final int MAX_MESSAGE_ID_SIZE = 100;
    /**
     * A synchronized LinkedHashSet whose iteration order is insertion order, which eviction relies
     * on.
     */
    private final Set<String> messageIds;
    private final Context context;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultMarker) {
            this();
        }

        public final int getMAX_MESSAGE_ID_SIZE$calls_release() {
            return EventDeDuplicator.MAX_MESSAGE_ID_SIZE;
        }
    }

    public EventDeDuplicator(Context context) {
        this.context = context;
        Set set;
        if (context != null) {
            Set messageIds = PrefManager.Companion.getInstance(context).getMessageIds();
            // A null stored set starts empty; otherwise the stored ids are copied in that set's
            // iteration order, and that order decides which id is evicted first.
            set = messageIds != null ? Collections.synchronizedSet(new LinkedHashSet(messageIds)) : Collections.synchronizedSet(new LinkedHashSet());
            Intrinsics.checkNotNullExpressionValue(set, "{\n            val savedM\u2026)\n            }\n        }");
        } else {
            // For testing
            set = Collections.synchronizedSet(new LinkedHashSet());
            Intrinsics.checkNotNullExpressionValue(set, "{\n            Collection\u2026 // For testing\n        }");
        }

        this.messageIds = set;
    }

    /**
     * Returns true for an id already recorded. A new id is recorded and returns false. An empty id
     * returns false without being recorded or saved. Example: with 100 ids held and a new id
     * arriving, the first-inserted id is removed and the new one added, so the size stays 100 and
     * the result is false. A repeated id changes nothing, so eviction follows first sighting, not
     * last use.
     */
    public final boolean isProcessed$calls_release(String str) {
        boolean z = true;
        // Locking on this makes the check, eviction, insert and save one step for this instance;
        // the synchronized set alone locks each call separately.
        synchronized (this) {
            Intrinsics.checkNotNullParameter(str, "messageId");
            Logger.v("[EventDeDuplicator] [Start] isProcessed() => mMessageIds(size: " + this.messageIds.size() + ')');
            if (str.length() == 0) {
                return false;
            }
            if (!this.messageIds.contains(str)) {
                String str2;
                // Drop the oldest id once the limit is reached
                if (this.messageIds.size() >= MAX_MESSAGE_ID_SIZE) {
                    Iterator<String> it = this.messageIds.iterator();
                    if (it.hasNext()) {
                        str2 = it.next();
                        if (this.messageIds.remove(str2)) {
                            Logger.v(Intrinsics.stringPlus("[EventDeDuplicator] isProcessed() => RemovedFirstMessageId: ", str2));
                        }
                    }
                }
                this.messageIds.add(str);
                Logger.v(Intrinsics.stringPlus("[EventDeDuplicator] isProcessed() => AddedMessageId: ", str));
                z = false;
            }
            // The set is saved even when the id was already present and nothing changed.
            if (this.context != null) {
                PrefManager.Companion.getInstance(this.context).setMessageIds(this.messageIds);
            }
            Logger.v(Intrinsics.stringPlus("[EventDeDuplicator] isProcessed() => ", Boolean.valueOf(z)));
            Logger.v("[EventDeDuplicator] [End] isProcessed() => mMessageIds(size: " + this.messageIds.size() + ')');
            return z;
        }
    }

    public final int getMessageIdsSize$calls_release() {
        return this.messageIds.size();
    }
}
