/*
 * Encodes an event record under a name into bytes, as a Callable. It first calls prepare on the
 * core that RecordingService.read returns for the owner, then passes both values to that core's
 * encoder.
 */
package app.location;

import java.util.concurrent.Callable;

final class CustomItemsCallable implements Callable<byte[]> {

    private final EventRecord recording;
    private final String name;
    private final RecordingService owner;

    @Override
    public final byte[] call() {
        // prepare runs before getEncoder is used, and the core is fetched from the owner again for
        // each step.
        RecordingService.read(owner)
                .prepare();
        return RecordingService.read(owner)
                .getEncoder()
                .encode(recording, name);
    }

    CustomItemsCallable(RecordingService owner,
             EventRecord recording,
            String name) {
        this.recording = recording;
        this.name = name;
        this.owner = owner;
    }
}
