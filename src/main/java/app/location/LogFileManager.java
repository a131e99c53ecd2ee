/*
 * Keeps one current log store, which starts as a shared store that does nothing and is replaced by
 * setLogDirectory. Each switch releases the old store first. A non-null name gets a new store on a
 * file named userlog inside a subdirectory of message.directory, and null leaves the no-op store
 * in place.
 */
package app.location;

import java.io.File;

public final class LogFileManager {
    private final getMessage message;
    public getCALL_TYPE_ROOM$calls_release logStore;

    public LogFileManager(getMessage message) {
        this.message = message;
        this.logStore = NO_OP;
    }

    public LogFileManager(getMessage message, String str) {
        this(message);
        setLogDirectory(str);
    }

    private File getLogFile(String str) {
        getMessage message = this.message;
        // prepareDirectory receives directory/str, and its result becomes the parent of userlog.
        return new File(getMessage.prepareDirectory(new File(message.directory, str)), "userlog");
    }

    public final void setLogDirectory(String str) {
        // Release runs before reassigning, so the previous store is released even when str is
        // null.
        this.logStore.release();
        this.logStore = NO_OP;
        if (str == null) {
            return;
        }
        this.logStore = new getTYPE_ACCEPT$calls_release(getLogFile(str), 65536);
    }

    /**
     * Each method does nothing and both getters return null, so logStore can be called before any
     * directory is set.
     */
    static final class NoOp implements getCALL_TYPE_ROOM$calls_release {
        private NoOp() {
        }

        /**
         * The byte argument is ignored; this constructor just forwards to the private one.
         */
        NoOp(byte b) {
            this();
        }

        @Override // o.getCALL_TYPE_ROOM$calls_release
        public final void release() {
        }

        @Override // o.getCALL_TYPE_ROOM$calls_release
        public final byte[] getLogAsBytes() {
            return null;
        }

        @Override // o.getCALL_TYPE_ROOM$calls_release
        public final String getLogAsString() {
            return null;
        }

        @Override // o.getCALL_TYPE_ROOM$calls_release
        public final void close() {
        }

        @Override // o.getCALL_TYPE_ROOM$calls_release
        public final void writeToLog(long j, String str) {
        }
    }

    private static final NoOp NO_OP = new NoOp((byte) 0);
}
