package app.location;

/**
 * Collects logs; a Log is one that a LogProvider hands out.
 */
public final class LogCollector {
    /**
     * It holds no fields, so instances carry no state.
     */
    public static final class Log {
    }
}
