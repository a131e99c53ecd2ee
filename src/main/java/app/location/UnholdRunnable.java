/*
 * Runnable that logs an event record under a name through the owner's service core, calling
 * prepare first on the core that RecordingService.read returns.
 */
package app.location;

final class UnholdRunnable implements Runnable {

    private final EventRecord recording;
    private final String name;
    private final RecordingService owner;

    UnholdRunnable(RecordingService owner, EventRecord recording, String name) {
        this.recording = recording;
        this.name = name;
        this.owner = owner;
    }

    @Override
    public final void run() {
        RecordingService.read(owner).prepare();
        RecordingService.read(owner).logEvent(recording, name);
    }
}
