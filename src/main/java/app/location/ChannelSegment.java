/*
 * Holds one segment of a channel's slot array, with two atomic entries per slot: an element at
 * even index 2i and a state at odd index 2i+1. Cancellation of a waiting sender or receiver moves
 * its slot to an interrupted state, clears the element and counts the slot as processed. A
 * cancelled sender's element goes to the owner's undelivered handler if one is set. Once every
 * slot is processed, the segment removes itself.
 */
package app.location;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class ChannelSegment<E> extends LinkedSegment<ChannelSegment<E>> {
    final SlotChannel<E> owner;
    /**
     * Two entries per slot, so slot i uses indices 2i and 2i+1.
     */
    final AtomicReferenceArray slots = new AtomicReferenceArray(SlotStates.SEGMENT_SIZE * 2);

    @Override
    public final int slotCount() {
        return SlotStates.SEGMENT_SIZE;
    }

    public ChannelSegment(long j, ChannelSegment<E> channelSegment, SlotChannel<E> channel, int i) {
        super(j, channelSegment, i);
        this.owner = channel;
    }

    public final boolean casState(int i, Object obj, Object obj2) {
        AtomicReferenceArray atomicReferenceArray = this.slots;
        // State entry of slot i; for example, slot 3 uses index 7.
        int i2 = 1 + (i * 2);
        // Retries only while the stored value still equals the expected one; a real mismatch
        // returns false.
        while (!atomicReferenceArray.compareAndSet(i2, obj, obj2)) {
            if (atomicReferenceArray.get(i2) != obj) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void onSlotCancelled(int i, ExecutionContext context) {
        // Indices from SEGMENT_SIZE upward address the second half of the slots.
        boolean z = i >= SlotStates.SEGMENT_SIZE;
        if (z) {
            i -= SlotStates.SEGMENT_SIZE;
        }
        // Element entry of the slot; the state is read one index later.
        int i2 = i * 2;
        Object obj = this.slots.get(i2);
        // Spins while the slot is in a resuming state, until it settles.
        while (true) {
            Object obj2 = this.slots.get(i2 + 1);
            if (obj2 instanceof SlotWaiter ? true : obj2 instanceof BufferedSlotWaiter) {
                // A sender's slot becomes interrupted-send and a receiver's slot
                // interrupted-receive. Only the winner of this CAS clears the element and counts
                // the slot.
                if (casState(i, obj2, z ? SlotStates.interruptedSend() : SlotStates.interruptedReceive())) {
                    this.slots.lazySet(i2, null);
                    onSlotProcessed(i, !z);
                    if (z) {
                        NullChecks.checkNotNull(this.owner);
                        ElementHandler<E, Empty> resultCallback = this.owner.undeliveredHandler;
                        if (resultCallback != null) {
                            UndeliveredElements.notifyUndelivered(resultCallback, obj, context);
                        }
                        return;
                    }
                    return;
                }
            } else {
                // Already interrupted, so the element is cleared below.
                if (obj2 == SlotStates.interruptedSend() || obj2 == SlotStates.interruptedReceive()) {
                    break;
                } else if (!(obj2 == SlotStates.resumingByBuffer() || obj2 == SlotStates.resumingByReceiver())) {
                    if (obj2 == SlotStates.doneReceive() || obj2 == SlotStates.BUFFERED) {
                        return;
                    } else if (obj2 == SlotStates.channelClosed()) {
                        return;
                    } else {
                        StringBuilder sb = new StringBuilder("unexpected state: ");
                        sb.append(obj2);
                        throw new IllegalStateException(sb.toString().toString());
                    }
                }
            }
        }
        // Reached only from the interrupted break, so no processed count is added here.
        this.slots.lazySet(i2, null);
        if (z) {
            NullChecks.checkNotNull(this.owner);
            ElementHandler<E, Empty> resultCallback2 = this.owner.undeliveredHandler;
            if (resultCallback2 != null) {
                UndeliveredElements.notifyUndelivered(resultCallback2, obj, context);
            }
        }
    }

    public final void onSlotProcessed(int i, boolean z) {
        if (z) {
            SlotChannel<E> channel = this.owner;
            NullChecks.checkNotNull(channel);
            // Reports the channel-wide slot index, segment id times SEGMENT_SIZE plus i. This
            // happens only for receive-side cancellation, because onSlotCancelled passes !z.
            channel.onSlotCleaned((id * SlotStates.SEGMENT_SIZE) + i);
        }
        // The last slot to be processed unlinks the segment.
        if (processedSlotsUpdater.incrementAndGet(this) == slotCount()) {
            remove();
        }
    }
}
