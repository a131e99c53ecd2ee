package app.location;

/**
 * Cuts a stack trace longer than its depth out of the middle: the top and the bottom frames stay, half the depth
 * each (StackTraceFilterChain's last resort).
 */
final class StackTraceTrimmer {
    private final int maxDepth;

    StackTraceTrimmer(int maxDepth) {
        this.maxDepth = maxDepth;
    }

    final StackTraceElement[] trim(StackTraceElement[] stackTraceElements) {
        if (stackTraceElements.length <= maxDepth) {
            return stackTraceElements;
        }
        // For an odd depth the extra frame goes to the top: depth 5 keeps the first 3 frames and
        // the last 2.
        int bottom = maxDepth / 2;
        int top = maxDepth - bottom;
        StackTraceElement[] trimmed = new StackTraceElement[maxDepth];
        System.arraycopy(stackTraceElements, 0, trimmed, 0, top);
        System.arraycopy(stackTraceElements, stackTraceElements.length - bottom, trimmed, top, bottom);
        return trimmed;
    }
}
