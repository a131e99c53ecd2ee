/*
 * Runnable that passes the record and app info to the owner's write method. It then hands the
 * record that write returns, with the same app info, to processEvent, so processing sees the
 * written result rather than the original record.
 */
package app.location;

final class UnholdWriteRunnable implements Runnable {

    private final EventRecord recording;
    private final AppInfo changed;
    private final RecordingService owner;

    UnholdWriteRunnable(RecordingService owner, EventRecord recording, AppInfo changed) {
        this.recording = recording;
        this.changed = changed;
        this.owner = owner;
    }

    @Override
    public final void run() {
        EventRecord connectionState = owner.write(recording, changed);
        owner.processEvent(connectionState, changed);
    }
}
