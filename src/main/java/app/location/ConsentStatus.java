package app.location;

/**
 * A consent status of the measurement service (ConsentStateMapping maps each to its case).
 */
enum ConsentStatus {
    /**
     * Declaration order sets the ordinals, with UNINITIALIZED as 0.
     */
    UNINITIALIZED, POLICY, DENIED, GRANTED
}
