/*
 * Reorders sequenced items so the listener receives them in strict sequence-number order with no
 * gaps. Numbered items are buffered in a concurrent map, and flush drains consecutive numbers
 * starting at lastSequenceNumber + 1. Items numbered -1 bypass ordering and go straight to the
 * listener. insert holds the instance monitor during delivery, so listener callbacks from insert
 * run one at a time.
 */
package com.sendbird.calls.internal.client;

import com.sendbird.calls.internal.command.Sequential;
import com.sendbird.calls.internal.util.Logger;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class SequenceManager {

    private Function1<? super Sequential, Unit> listener;
    public final Function1 getListener$calls_release() {
        return this.listener;
    }

    public final void setListener$calls_release(Function1 producer) {
        this.listener = producer;
    }

    private final Map<Integer, Sequential> sequentialMap = new ConcurrentHashMap<>();
    /**
     * Starts at -1 so the first expected number is 0. For example, inserting 1 delivers nothing;
     * inserting 0 afterwards delivers 0 and then 1, and the next step finds no 2 and stops.
     */
    private int lastSequenceNumber = -1;

    public final void insert$calls_release(Sequential sequential) {
        synchronized (this) {
            Intrinsics.checkNotNullParameter(sequential, "sequential");
            Logger.v("[SequenceManager] id: " + sequential.getIdentifier() + ", insert: " + sequential.getClass().getSimpleName() + ", seq: " + sequential.getSequenceNumber() + ", lastSeq: " + this.lastSequenceNumber);
            if (sequential.getSequenceNumber() != -1) {
                // put replaces an earlier entry with the same number. Numbers at or below
                // lastSequenceNumber are stored but never delivered, because flush only looks
                // forward.
                this.sequentialMap.put(sequential.getSequenceNumber(), sequential);
                flush();
            } else {
                Function1<? super Sequential, Unit> listener = getListener$calls_release();
                if (listener != null) {
                    listener.invoke(sequential);
                }
            }
        }
    }

    /**
     * Empties the buffer but leaves lastSequenceNumber unchanged, so ordering resumes after the
     * last delivered number.
     */
    public final void clear$calls_release() {
        sequentialMap.clear();
    }

    private final Sequential next() {
        Sequential sequential;
        synchronized (this) {
            // Advances the counter tentatively. If that number has not arrived, the decrement
            // restores the counter so the gap keeps being awaited.
            int n = ++lastSequenceNumber;
            if (sequentialMap.containsKey(n)) {
                sequential = sequentialMap.get(lastSequenceNumber);
            } else {
                lastSequenceNumber--;
                sequential = null;
            }
        }
        return sequential;
    }

    private void flush() {
        Sequential sequential;
        do {
            sequential = next();
            if (sequential != null) {
                Logger.v("[SequenceManager] flush() next: " + sequential.getClass().getSimpleName() + ", seq: " + sequential.getSequenceNumber());
                // The listener is read on each step, so a listener changed mid-flush applies to
                // the remaining items. With no listener, items still advance the counter and are
                // never delivered later.
                Function1 listener = getListener$calls_release();
                if (listener != null) {
                    listener.invoke(sequential);
                }
            }
        } while (sequential != null);
    }

}
