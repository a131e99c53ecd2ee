package app.location;

/** Called when a background job on the location buffer (LocationRepository) has finished. */
public interface Releasable {
    /**
     * Called once the job has finished; nothing is passed back.
     */
    void onComplete();
}
