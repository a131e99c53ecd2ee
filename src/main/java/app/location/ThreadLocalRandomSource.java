/*
 * PlatformRandom backed by the calling thread's ThreadLocalRandom, so no generator instance is
 * shared across threads.
 */
package app.location;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomSource extends PlatformRandom {
    @Override
    public final Random getRandom() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        Checks.checkValueNotNull(current, "current()");
        return (Random) current;
    }

    @Override
    public final int nextInt(int from, int until) {
        // Returns a value with from inclusive and until exclusive; ThreadLocalRandom throws
        // IllegalArgumentException when from is not less than until.
        return ThreadLocalRandom.current().nextInt(from, until);
    }
}
