/*
 * Deduplicates concurrent work by string key. The first caller starts a task and caches it, and
 * callers with the same key receive that same task. A continuation on the executor then removes
 * the entry so a later request starts afresh.
 */
package app.location;

import java.util.Map;
import java.util.concurrent.Executor;

final class ParticipantAudioChangedResponse {
    private final Map<String, PendingTask<String>> cache = new CompactMap<>();
    private final Executor executor;

    ParticipantAudioChangedResponse(Executor executor2) {
        this.executor = executor2;
    }

    // Shares one running task per key; the entry is dropped once the task finishes.
    final PendingTask<String> getOrStart(String str, OptionsSource optionsSource) {
        PendingTask<String> task;
        // The lookup and insert share one lock with complete, so two callers cannot both start a
        // task for one key.
        synchronized (this) {
            task = this.cache.get(str);
            if (task == null) {
                task = optionsSource.start().continueWithTask(this.executor,
                        (TaskContinuation) ((TaskContinuation<Object, PendingTask>) result -> complete(str, result)));
                this.cache.put(str, task);
            }
        }
        return task;
    }

    final PendingTask complete(String str, PendingTask task) {
        synchronized (this) {
            this.cache.remove(str);
        }
        // Returns the finished task itself, so the cached continuation yields the original
        // outcome.
        return task;
    }

    interface OptionsSource {
        PendingTask<String> start();
    }
}
