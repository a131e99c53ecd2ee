/*
 * Runnable that asks the snapshot's transport to send at HIGHEST priority and then counts down a
 * latch a waiting thread can block on. Only a zzagb transport is handled. Its context is copied
 * with the new priority and passed with the value 1 to a method reached through the runtime in
 * zzC.read. Any other transport type sends nothing.
 */
package o;

import android.util.Log;

import java.util.concurrent.CountDownLatch;

public final class ForcedSendTask implements Runnable
{
    private getSnapshot$calls_release snapshot;
    private CountDownLatch latch;
    
    @Override
    public final void run() {
        final getSnapshot$calls_release snapshot = this.snapshot;
        final CountDownLatch latch = this.latch;
        try {
            final zzaes<getTYPE_REMOVE_CANDIDATE$calls_release> transport = snapshot.write;
            final zzaem priority = zzaem.HIGHEST;
            if (transport instanceof zzagb) {
                final zzafw transportContext = ((zzagb)transport).write;
                // The copy keeps the two other values of the transport's context and changes only
                // the priority.
                final zzafw context = zzafw.read().IconCompatParcelizer(transportContext._access$001()).write(priority)
                        .RemoteActionCompatParcelizer(transportContext.RemoteActionCompatParcelizer()).read();
                final zzB runtime = zzC.read;
                // If the runtime is not set up, this throws. The exception is swallowed below, so
                // nothing is sent.
                if (runtime == null) {
                    throw new IllegalStateException("Not initialized!");
                }
                runtime._access$001().access$001.write(context, 1);
            }
            else {
                Log.isLoggable(write.RemoteActionCompatParcelizer.write("ForcedSender"), 5);
            }
        }
        // any failure is ignored so that the latch is always released
        catch (Exception ex) {}
        latch.countDown();
    }

    public ForcedSendTask(final getSnapshot$calls_release snapshot, final CountDownLatch latch) {
        this.snapshot = snapshot;
        this.latch = latch;
    }
}
