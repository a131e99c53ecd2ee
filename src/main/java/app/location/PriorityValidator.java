package app.location;

/**
 * The location request priorities: 100 high accuracy, 102 balanced power, 104 low power, 105
 * passive.
 */
public final class PriorityValidator {
    public static void validate(int priority) {
        // Any other value throws, 101 and 103 between the valid ones included.
        if (priority != 100 && priority != 102 && priority != 104 && priority != 105) {
            throw new IllegalArgumentException(String.format("priority %d must be a Priority.PRIORITY_* constant", priority));
        }
    }

    public static String name(int priority) {
        switch (priority) {
            case 100:
                return "PRIORITY_HIGH_ACCURACY";
            case 102:
                return "PRIORITY_BALANCED_POWER_ACCURACY";
            case 104:
                return "PRIORITY_LOW_POWER";
            case 105:
                return "PRIORITY_PASSIVE";
            default:
                // Unknown values come back as the plain number, so name never throws, unlike
                // validate.
                return String.valueOf(priority);
        }
    }
}
