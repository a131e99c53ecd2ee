package app.location;

import android.os.Process;

final class GmsDynamiteThread extends Thread {

    /**
     * The name argument is ignored; every thread is called "GmsDynamite".
     */
    GmsDynamiteThread(ThreadGroup threadGroup, String name) {
        super(threadGroup, "GmsDynamite");
    }

    @Override
    public final void run() {
        // 19 is the lowest priority so the idle thread never competes for CPU.
        Process.setThreadPriority(19);
        // Parks the thread on its own monitor until it is interrupted.
        synchronized (this) {
            try {
                while (true) {
                    wait();
                }
            } catch (InterruptedException unused) {}
        }
    }

}
