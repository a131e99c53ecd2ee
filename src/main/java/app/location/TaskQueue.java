package app.location;

import java.util.ArrayList;
import java.util.List;

/** A queue of pending tasks (the location service's). */
final class TaskQueue<T> {
    /**
     * A plain ArrayList, so callers must synchronize if threads share it.
     */
    final List<T> tasks = new ArrayList<>();
}
