package app.location;

/**
 * Whether an SDK's data collection is on (DataCollectionStatus keeps one for performance and one for crashes).
 */
public enum CollectionState {
    /**
     * This is the only state, so every status here means the SDK is not installed.
     */
    COLLECTION_SDK_NOT_INSTALLED
}
