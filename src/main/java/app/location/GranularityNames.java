package app.location;

/**
 * The location granularities: 0 as the permission allows, 1 coarse, 2 fine.
 */
public final class GranularityNames {
    public static void validate(int granularity) {
        // Only 0, 1 and 2 pass; e.g. 3 throws with the value in the message.
        if (granularity < 0 || granularity > 2) {
            throw new IllegalArgumentException(String.format("granularity %d must be a Granularity.GRANULARITY_* constant", granularity));
        }
    }

    public static String name(int granularity) {
        switch (granularity) {
            case 0:
                return "GRANULARITY_PERMISSION_LEVEL";
            case 1:
                return "GRANULARITY_COARSE";
            case 2:
                return "GRANULARITY_FINE";
            default:
                // Unknown values come back as the bare number, e.g. 5 gives "5", instead of
                // throwing.
                return String.valueOf(granularity);
        }
    }
}
