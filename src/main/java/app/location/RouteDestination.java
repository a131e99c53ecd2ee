package app.location;

/**
 * Destination of a route by name; its Companion gives the route a name stands for (ViewConfig keys a config by
 * its hash).
 */
public final class RouteDestination {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final String routeOf(String name) {
            // A null name gives an empty route; any other name is appended unchanged to the fixed
            // prefix.
            return name != null ? "android-app://androidx.navigation/" + name : "";
        }
    }
}
