package app.location;

import java.util.Date;

/**
 * The time from the network, once a sync has stored it; until then the device clock is all there is.
 */
final class ClockHelper {
    private static Date networkTime;

    private ClockHelper() {
    }

    /**
     * False until a sync stores a time; until then getNetworkTime returns null.
     */
    static boolean hasNetworkTime() {
        return networkTime != null;
    }

    static Date getNetworkTime() {
        return networkTime;
    }
}
