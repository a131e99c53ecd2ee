package app.location;

/**
 * Launches what it was made for (ActivityIntentLauncher starts an intent for a result).
 */
abstract class IntentLauncherBase {
    /**
     * Takes no arguments and returns nothing; each subclass decides what gets started.
     */
    public abstract void launch();
}
