/*
 * Doubly linked map that keeps insertion order and lets entries be removed while they are being
 * iterated. put appends a Node at the tail, and get scans from the head comparing keys with
 * equals, so lookups take linear time. iterator() registers each iterator in a weak-keyed map, and
 * remove calls onEntryRemoved on every registered iterator before unlinking the node, so each
 * iterator can move its bounds off that node. Iterators that are garbage collected drop out of the
 * registry without any call. put does not check for an existing key; putIfAbsent does.
 */
package app.location;

import android.view.View;
import android.view.ViewConfiguration;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class SafeIterableMap<K, V> implements Iterable<Map.Entry<K, V>> {
    public Node<K, V> head;
    /**
     * Used as a weak set of live iterators; the Boolean values are never read.
     */
    public final WeakHashMap<ListMetadataRegistry<K, V>, Boolean> iterators = new WeakHashMap<>();
    public Node<K, V> tail;
    public int size = 0;

    /**
     * Returns the first node, counting from the head, whose key equals the argument, or null.
     */
    protected Node<K, V> get(K key) {
        for (Node<K, V> node = this.head; node != null; node = node.next) {
            if (node.key.equals(key)) {
                return node;
            }
        }
        return null;
    }

    /**
     * Returns the existing value and leaves the map unchanged when the key is present; otherwise
     * it appends the entry and returns null.
     */
    public V putIfAbsent(K key, V v) {
        Node<K, V> node = get(key);
        if (node != null) {
            return node.value;
        }
        put(key, v);
        return null;
    }

    /**
     * Has no duplicate check: putting key k twice makes two nodes, and get still returns the older
     * one because it is nearer the head.
     */
    final Node<K, V> put(K key, V v) {
        Node<K, V> node = new Node<>(key, v);
        this.size++;
        Node<K, V> last = this.tail;
        if (last == null) {
            this.head = node;
            this.tail = node;
            return node;
        }
        last.next = node;
        node.prev = this.tail;
        this.tail = node;
        return node;
    }

    public V remove(K key) {
        Node<K, V> node = get(key);
        if (node == null) {
            return null;
        }
        this.size--;
        // Iterators are told before unlinking, so they can still follow node.prev and node.next to
        // step off the removed node.
        if (!this.iterators.isEmpty()) {
            Iterator<ListMetadataRegistry<K, V>> it = this.iterators.keySet().iterator();
            while (it.hasNext()) {
                it.next().onEntryRemoved(node);
            }
        }
        if (node.prev != null) {
            node.prev.next = node.next;
        } else {
            this.head = node.next;
        }
        if (node.next != null) {
            node.next.prev = node.prev;
        } else {
            this.tail = node.prev;
        }
        // Clearing the links leaves the removed node holding no references into the list.
        node.next = null;
        node.prev = null;
        return node.value;
    }

    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        AscendingIterator ascendingIterator = new AscendingIterator(this.head, this.tail);
        // equals, hashCode and toString also go through here, so each of their calls registers an
        // iterator that stays until it is collected.
        this.iterators.put(ascendingIterator, Boolean.FALSE);
        return ascendingIterator;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SafeIterableMap)) {
            return false;
        }
        SafeIterableMap map = (SafeIterableMap) obj;
        // Comparing sizes first rejects maps of different length without walking them.
        if (this.size != map.size) {
            return false;
        }
        Iterator<Map.Entry<K, V>> it = iterator();
        Iterator otherIt = map.iterator();
        while (it.hasNext() && otherIt.hasNext()) {
            Map.Entry<K, V> next = it.next();
            Object next2 = otherIt.next();
            // Entries are compared pairwise in order, so the same mappings inserted in a different
            // order make the maps unequal.
            if ((next == null && next2 != null) || (next != null && !next.equals(next2))) {
                return false;
            }
        }
        if (it.hasNext() || otherIt.hasNext()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Iterator<Map.Entry<K, V>> it = iterator();
        int i = 0;
        while (it.hasNext()) {
            // Sums entry hashes; overflow wraps, as in int arithmetic.
            i += it.next().hashCode();
        }
        return i;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("[");
        Iterator<Map.Entry<K, V>> it = iterator();
        while (it.hasNext()) {
            sb.append(it.next().toString());
            if (it.hasNext()) {
                sb.append(", ");
            }
        }
        sb.append("]");
        return sb.toString();
    }

    /**
     * Walks from start toward end by next links; iterator() passes head and tail.
     */
    static final class AscendingIterator<K, V> extends ListIteratorBase<K, V> {
        AscendingIterator(Node<K, V> start, Node<K, V> end) {
            super(start, end);
        }

        @Override
        final Node<K, V> forward(Node<K, V> node) {
            return node.next;
        }

        @Override
        final Node<K, V> backward(Node<K, V> node) {
            return node.prev;
        }
    }

    // Walks from the head and stays valid when the entry it points at is removed.
    public final class HeadIterator extends ListMetadataRegistry<K, V> implements Iterator {
        private Node<K, V> current;
        /**
         * True before the first next call, and again once the current node is removed and had no
         * predecessor, so the next call starts from the head.
         */
        private boolean mIsFirst;
        final SafeIterableMap outer;

        public HeadIterator() {
            super();
            this.outer = SafeIterableMap.this;
            this.mIsFirst = true;
        }

        @Override
        public final boolean hasNext() {
            if (this.mIsFirst) {
                if (this.outer.head != null) {
                    return true;
                }
                return false;
            } else if (this.current == null || this.current.next == null) {
                return false;
            } else {
                return true;
            }
        }

        /**
         * Example with entries A, B, C while at B: removing B sets current to A, so next returns
         * C. Removing A while at A makes current null and mIsFirst true, so next returns the new
         * head B.
         */
        @Override
        final void onEntryRemoved(Node<K, V> node) {
            if (node == this.current) {
                this.current = node.prev;
                this.mIsFirst = this.current == null;
            }
        }

        @Override
        public final Object next() {
            if (this.mIsFirst) {
                this.mIsFirst = false;
                this.current = this.outer.head;
            } else {
                // Once past the last node, current stays null and next keeps returning null.
                this.current = this.current != null ? this.current.next : null;
            }
            return this.current;
        }
    }

    /**
     * Iterates from mIterStart to mIterEnd, both included; subclasses set the direction through
     * forward and backward.
     */
    abstract static class ListIteratorBase<K, V> extends ListMetadataRegistry<K, V> implements Iterator {
        private Node<K, V> mIterEnd;
        private Node<K, V> mIterStart;

        abstract Node<K, V> backward(Node<K, V> node);

        abstract Node<K, V> forward(Node<K, V> node);

        ListIteratorBase(Node<K, V> start, Node<K, V> end) {
            this.mIterEnd = end;
            this.mIterStart = start;
        }

        @Override
        public boolean hasNext() {
            return this.mIterStart != null;
        }

        /**
         * Example, ascending over A, B, C after A was returned, so start is B and end is C:
         * removing C moves end back to B, so next returns B and stops. Removing the node that is
         * both start and end clears both, and iteration ends.
         */
        @Override
        public final void onEntryRemoved(Node<K, V> node) {
            if (this.mIterEnd == node && node == this.mIterStart) {
                this.mIterEnd = null;
                this.mIterStart = null;
            }
            if (this.mIterEnd == node) {
                this.mIterEnd = backward(this.mIterEnd);
            }
            if (this.mIterStart == node) {
                this.mIterStart = (this.mIterStart != this.mIterEnd && this.mIterEnd != null) ? forward(this.mIterStart) : null;
            }
        }

        @Override
        public Object next() {
            Node<K, V> node = this.mIterStart;
            // After returning the end node, or once end has been cleared, start becomes null and
            // hasNext turns false.
            this.mIterStart = (this.mIterStart == this.mIterEnd || this.mIterEnd == null) ? null : forward(this.mIterStart);
            return node;
        }
    }

    // Told about entries removed from the map while it is being iterated.
    public abstract static class ListMetadataRegistry<K, V> {
        abstract void onEntryRemoved(Node<K, V> node);
    }

    /**
     * forward follows prev links, so this walks from a later node back to an earlier one; start
     * must come at or after end in list order.
     */
    public static final class DescendingIterator<K, V> extends ListIteratorBase<K, V> {
        public DescendingIterator(Node<K, V> start, Node<K, V> end) {
            super(start, end);
        }

        @Override
        final Node<K, V> forward(Node<K, V> node) {
            return node.prev;
        }

        @Override
        final Node<K, V> backward(Node<K, V> node) {
            return node.next;
        }
    }

    /**
     * List node and map entry in one: prev and next link the map's list, while key and value are
     * fixed at construction.
     */
    public static final class Node<K, V> implements Map.Entry<K, V> {
        // Constants mixed into the string decoder.
        private static char xorChar = '\ufe33';
        // State driving the opaque branch conditions below.
        private static int branchSeed = 1;
        private static int branchMix;
        private static int xorInt;
        private static long xorLong;
        public Node<K, V> prev;
        Node<K, V> next;
        final K key;
        final V value;

        Node(K key, V value) {
            this.key = key;
            this.value = value;
        }

        /**
         * Every path assigns key to the result.
         */
        @Override
        public final K getKey() {
            int step = branchSeed + 115;
            branchMix = step % 128;
            K result;
            if ((step % 2 != 0 ? 92 : 86) != 86) {
                result = key;
                try {
                    ((Node) null).objectHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                result = key;
            }
            return result;
        }

        @Override
        public final V getValue() {
            try {
                int mix;
                Exception error;
                try {
                    mix = branchMix;
                } catch (Exception e) {
                    error = e;
                    throw error;
                }
                int offset = 59;
                int step = mix + 59;
                int nextSeed = step % 128;
                try {
                    branchSeed = nextSeed;
                } catch (Exception e) {
                    error = e;
                    throw error;
                }
                int parity = step % 2;
                V result = value;
                int step2 = branchSeed + 121;
                branchMix = step2 % 128;
                if ((step2 % 2 != 0 ? 52 : offset) != 52) {
                    return result;
                }
                try {
                    int length = ((Object[]) null).length;
                    return result;
                } catch (Throwable e) {
                    throw e;
                }
            } catch (Throwable undeclared) {
                throw sneakyThrow(undeclared);
            }
        }

        @Override
        public final V setValue(V v) {
            // Entries are read-only; values change only by removing and putting again.
            throw new UnsupportedOperationException("An entry modification is not supported");
        }

        @Override
        public final String toString() {
            // The text is the key, then a string produced by decrypt, then the value.
            String s = new StringBuilder().append(key)
                    .append(decrypt(new char[]{},
                    new char[]{}, (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 212347367,
                    (char) (View.resolveSizeAndState(0, 0, 0) + 13417), new char[]{}).intern())
                    .append(value).toString();
            int step = branchMix + 47;
            branchSeed = step % 128;
            if ((step % 2 == 0 ? 22 : 24) != 24) {
                try {
                    ((Node) null).objectHashCode();
                    return s;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return s;
        }

        @Override
        public final boolean equals(Object other) {
            int step = branchMix + 79;
            branchSeed = step % 128;
            int branch = step % 2 == 0 ? 44 : 55;
            boolean result = false;
            boolean matched;
            if (branch != 55) {
                if ((other == this ? 1 : 0) == 1) {
                    return true;
                }
                matched = false;
            } else {
                if (other == this) {
                    return true;
                }
                matched = true;
            }
            // Any object that is not a Node is never equal.
            if (!(other instanceof Node)) {
                int skip = branchSeed + 51;
                branchMix = skip % 128;
                int skipParity = skip % 2;
                return false;
            }
            compare: {
                Node node;
                Object ownValue;
                try {
                    node = (Node) other;
                    // Keys, then values, are compared with equals; a null key or value in this
                    // node throws NullPointerException.
                    if (!key.equals(node.key)) {
                        break compare;
                    }
                    ownValue = value;
                } catch (Exception e) {
                    throw e;
                }
                if ((!ownValue.equals(node.value) ? 1 : 0) != 1) {
                    result = matched;
                }
            }
            int tailStep = branchSeed + 3;
            branchMix = tailStep % 128;
            int tailParity = tailStep % 2;
            return result;
        }

        @Override
        public final int hashCode() {
            int step = branchSeed + 69;
            branchMix = step % 128;
            int parity = step % 2;
            int zero = 0;
            int hash;
            if ((parity != 0 ? 0 : 1) != 0) {
                hash = key.hashCode() ^ value.hashCode();
            } else {
                hash = key.hashCode() | value.hashCode();
            }
            int step2 = branchMix + 95;
            branchSeed = step2 % 128;
            if ((step2 % 2 != 0 ? 1 : zero) != 1) {
                try {
                    ((Node) null).objectHashCode();
                    return hash;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return hash;
        }

        // Decodes an encoded string literal.
        private static String decrypt(char[] seed, char[] data, int offset, char mask, char[] keys) {
            String s;
            // index and current are shared static fields, so the whole pass runs under
            // CipherState.LOCK.
            synchronized (CipherState.LOCK) {
                // Working copies keep the caller's seed and keys arrays unchanged.
                char[] state = (char[]) seed.clone();
                char[] carry = (char[]) keys.clone();
                state[0] = (char) (mask ^ state[0]);
                carry[2] += (char) offset;
                int length = data.length;
                // The output has one char for each char of data.
                char[] out = new char[length];
                CipherState.index = 0;
                while (CipherState.index < length) {
                    int i1 = (CipherState.index + 2) % 4;
                    int i2 = (CipherState.index + 3) % 4;
                    CipherState.current = (char) ((state[CipherState.index % 4]
                            * 32718 + carry[i1]) % 65535);
                    carry[i2] = (char) ((state[i2] * 32718 + carry[i1]) / 65535);
                    state[i2] = CipherState.current;
                    int position = CipherState.index;
                    char c1 = data[CipherState.index];
                    out[position] = (char) (int) (state[i2] ^ c1 ^ xorLong ^ xorInt ^ xorChar);
                    CipherState.index++;
                }
                s = new String(out);
            }
            return s;
        }

        /**
         * Because T is erased at runtime, the cast is unchecked, and any Throwable, checked or
         * not, leaves as thrown without being wrapped.
         */
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        /**
         * Calls Object.hashCode, which ignores key and value.
         */
        private int objectHashCode() {
            return super.hashCode();
        }
    }
}
