/*
 * Pairs a file under a directory with a lock shared by every entry that names the same absolute
 * path, so work on one file can be serialized across entries. The constructor does not take the
 * lock; release closes any open channel and then unlocks.
 */
package app.location;

import java.io.File;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class CacheEntry {
    public final File file;
    public final boolean shared;
    public FileChannel channel;
    public final Lock lock;

    /**
     * The caller must already hold the lock, because ReentrantLock.unlock throws
     * IllegalMonitorStateException otherwise. A close failure is swallowed so the unlock still
     * runs.
     */
    public final void release() {
        FileChannel channel = this.channel;
        if (channel != null) {
            try {
                channel.close();
            } catch (IOException e) {
            }
        }
        lock.unlock();
    }

    public CacheEntry(String key, File dir, boolean shared) {
        this.file = new File(dir, key + "");
        this.lock = getLock(this.file.getAbsolutePath());
        this.shared = shared;
    }

    private static final Map<String, Lock> LOCKS = new HashMap<>();

    /** Returns the lock shared by every entry for the given path, creating it on first use. */
    private static Lock getLock(String path) {
        Lock lock;
        // Lookup and insert happen under one monitor, so two threads asking for the same path get
        // the same lock object.
        synchronized (LOCKS) {
            lock = LOCKS.get(path);
            if (lock == null) {
                lock = new ReentrantLock();
                LOCKS.put(path, lock);
            }
        }
        return lock;
    }
}
