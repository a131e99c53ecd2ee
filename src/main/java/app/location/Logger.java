/*
 * Keeps one process-wide Logger, set through setLogger and read through get. On first use with
 * nothing set, get installs a NoOpLogger. Both methods lock on Logger.class.
 */
package app.location;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class Logger {
    @Nullable
    private static Logger logger;

    public static void setLogger(@NonNull Logger logger) {
        synchronized(Logger.class) {
            Logger.logger = logger;
        }
    }

    public static String tagWithPrefix(String input) {
        int firstPartLength = input.length();
        StringBuilder outputBuilder = new StringBuilder(23);
        outputBuilder.append("WM-");
        // Limits the tag to "WM-" plus at most 20 characters, 23 in total, which matches the
        // builder's capacity. A 25-character input keeps only its first 20.
        if (firstPartLength >= 20) {
            outputBuilder.append(input.substring(0, 20));
        } else {
            outputBuilder.append(input);
        }

        return outputBuilder.toString();
    }

    @NonNull
    public static Logger get() {
        synchronized(Logger.class) {
            if (logger == null) {
                logger = new Logger.NoOpLogger(3);
            }

            return logger;
        }
    }

    public static final class NoOpLogger extends Logger {
        public NoOpLogger(int unused) {
        }
    }
}
