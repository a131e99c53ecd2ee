/*
 * Callable that loads the stored entries for one app name from the owner's data store, after
 * calling prepare on the core from RecordingService.read. The result comes back untyped, as
 * Object.
 */
package app.location;

import java.util.concurrent.Callable;

final class CustomItemsQueryCallable implements Callable {

    private final String name;
    private final RecordingService owner;

    @Override
    public final Object call() {
        RecordingService.read(owner).prepare();
        return RecordingService.read(owner).getStore()
                .loadForApp(name);
    }

    CustomItemsQueryCallable(RecordingService owner, String name) {
        this.name = name;
        this.owner = owner;
    }
}
