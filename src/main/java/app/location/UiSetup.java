package app.location;

/**
 * The screen set-up step ReferralActivity runs after setting its content; the first commit holds no
 * body for it, so it does nothing.
 */
final class UiSetup {

    private UiSetup() {
    }

    /**
     * This does nothing, so it can be called at any point.
     */
    static void prepare() {
    }
}
