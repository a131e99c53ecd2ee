/*
 * Android logger bound to one tag. The constructor records the lowest priority that Log.isLoggable
 * accepts for that tag, and isLoggable later compares this level with DEBUG. Static counters,
 * shared by all instances and updated without locking, advance on the constructor and each logging
 * call, and their parity picks between branches.
 */
package app.location;

import android.util.Log;

import java.util.Locale;

public final class TaggedLogger {

    private static long xorKey = -633861673931492932L;
    /**
     * Every update takes % 128, so both counters stay in 0..127.
     */
    private static int seqNext = 1;
    private static int seqCurrent;
    private static char[] xorData = {44};

    private final String tag;
    private final String tagPrefix;
    private final int level;

    public TaggedLogger(String baseTag, String... args) {
        tagPrefix = "";
        tag = baseTag;
        new LogTag(baseTag);
        // walk the priorities upwards from VERBOSE until one is loggable for the tag
        int lvl = 2;
        // With nothing loggable, the loop exits with lvl 8, or above 40 after the larger step, so
        // level ends above 3. For example, if VERBOSE fails but DEBUG passes on the odd path,
        // level is 3.
        while (lvl <= 7) {
            int seq = seqCurrent + 73;
            seqNext = seq % 128;
            if (Log.isLoggable(tag, lvl)) {
                break;
            }
            seq = seqCurrent + 21;
            seqNext = seq % 128;
            if (seq % 2 != 0) {
                lvl++;
            } else {
                lvl += 40;
            }
        }
        this.level = lvl;
        seqNext = (seqCurrent + 115) % 128;
    }

    /**
     * String.format runs only for a non-empty args array, so a message containing a literal % and
     * no arguments is used as it stands.
     */
    private String format(String message, Object... args) {
        if (args != null) {
            seqCurrent = (seqNext + 9) % 128;
            if (args.length > 0) {
                message = String.format(Locale.US, message, args);
            }
        }
        String result = tagPrefix.concat(message);
        int seq = seqCurrent + 29;
        seqNext = seq % 128;
        if (seq % 2 == 0) {
            // always throws NullPointerException
            Object o = null;
            o.hashCode();
        }
        return result;
    }

    public final void debug(String message, Object... args) {
        int seq = seqCurrent + 69;
        seqNext = seq % 128;
        if (seq % 2 == 0) {
            boolean loggable = isLoggable();
            // always throws NullPointerException
            Object o = null;
            o.hashCode();
            if (!loggable) return;
        } else {
            if (!isLoggable()) return;
        }
        seqCurrent = (seqNext + 99) % 128;
        format(message, args);
    }

    public final void info(String message, Object... args) {
        int seq = seqNext + 93;
        seqCurrent = seq % 128;
        if (seq % 2 == 0) {
            format(message, args);
        } else {
            format(message, args);
            int x = 13 / 0; // always throws ArithmeticException
        }
    }

    /**
     * Builds n chars by XOR-ing xorData entries from offset onward with a value mixed from the
     * index, xorKey and key. DecodeState.position is a shared index, and the lock stops concurrent
     * calls from interleaving it.
     */
    private static String unscramble(int n, int offset, char key) {
        char[] out = new char[n];
        synchronized (DecodeState.lock) {
            DecodeState.position = 0;
            while (DecodeState.position < n) {
                int idx = DecodeState.position;
                out[idx] = (char) (xorData[idx + offset] ^ ((char) ((int) ((((long) idx) * xorKey) ^ ((long) key)))));
                DecodeState.position++;
            }
        }
        return new String(out);
    }

    /**
     * Only a stored level of VERBOSE (2) or DEBUG (3) can pass; for those, the result follows the
     * parity of seqNext + 53.
     */
    private boolean isLoggable() {
        if (level > 3) {
            seqCurrent = (seqNext + 117) % 128;
            return false;
        }
        int seq = seqNext + 53;
        seqCurrent = seq % 128;
        return seq % 2 == 0;
    }
}
