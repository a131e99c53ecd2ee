package app.location;

/**
 * The throttle behaviors 0, 1 and 2 (see LocationRequest.Builder); the constants' names are not in
 * the tree, so the value is shown.
 */
public final class ThrottleNames {
    public static String name(int throttleBehavior) {
        // Any int is accepted; for example, 1 gives "throttleBehavior=1".
        return "throttleBehavior=" + throttleBehavior;
    }
}
