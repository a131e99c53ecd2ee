/*
 * Reads the java.version system property once to find the Java major version, which then answers
 * whether the runtime is Java 9 or later.
 */
package app.location;

public final class JavaRuntimeVersion {
    /**
     * Computed once during class initialization, so later changes to the property have no effect.
     */
    private static final int JAVA_MAJOR_VERSION = getJavaVersion();

    public static boolean isJava9OrLater() {
        return JAVA_MAJOR_VERSION >= 9;
    }

    // Falls back to 6 when the version string cannot be parsed.
    private static int getJavaVersion() {
        String property = System.getProperty("java.version");
        // The split-based parse is tried first; digit scanning runs only if it fails.
        int version = parseMajorVersion(property);
        if (version == -1) {
            version = parseLeadingDigits(property);
        }
        if (version == -1) {
            return 6;
        }
        return version;
    }

    private static int parseMajorVersion(String str) {
        try {
            // A string of the form 1.N… yields N, and any other string yields its first part.
            String[] split = str.split("[._]");
            int parseInt = Integer.parseInt(split[0]);
            if (parseInt == 1 && split.length > 1) {
                return Integer.parseInt(split[1]);
            }
            return parseInt;
        } catch (NumberFormatException unused) {
            return -1;
        }
    }

    /**
     * Used when a split part is not a plain number. It keeps the digits before the first
     * non-digit, so "12abc" gives 12.
     */
    private static int parseLeadingDigits(String str) {
        try {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < str.length(); i++) {
                char charAt = str.charAt(i);
                if (!Character.isDigit(charAt)) {
                    break;
                }
                sb.append(charAt);
            }
            // With no leading digit the builder is empty, which parseInt rejects, so the result is
            // -1.
            return Integer.parseInt(sb.toString());
        } catch (NumberFormatException unused) {
            return -1;
        }
    }
}
