/*
 * Wraps a non-null value together with a tag, verification mode and logger. filter returns this
 * same object for as long as each condition holds.
 */
package app.location;

public final class ValidSpecification<T> extends setKeepAlive<T> {
    private final getResponseCase logger;
    private final T value;
    private final hasBody verificationMode;
    private final String tag;

    public ValidSpecification(T value, String tag, hasBody verificationMode, getResponseCase logger) {
        // All four arguments are checked for null before any field is set.
        RoomImpl.checkNotNull(value, "value");
        RoomImpl.checkNotNull(tag, "tag");
        RoomImpl.checkNotNull(verificationMode, "verificationMode");
        RoomImpl.checkNotNull(logger, "logger");
        this.value = value;
        this.tag = tag;
        this.verificationMode = verificationMode;
        this.logger = logger;
    }

    @Override // o.setKeepAlive
    public final setKeepAlive<T> filter(String message, FullMeshParticipantManager$onRemoteParticipantConnected$3$1<? super T, Boolean> condition) {
        RoomImpl.checkNotNull(message, "message");
        RoomImpl.checkNotNull(condition, "condition");
        // The condition runs once on the stored value; on failure a hasKeepAlive is built from the
        // value, tag, failure message, logger and verification mode.
        return condition.invoke(this.value).booleanValue() ? this : new hasKeepAlive<>(this.value, this.tag, message, this.logger, this.verificationMode);
    }

    @Override // o.setKeepAlive
    public final T getValue() {
        return this.value;
    }
}
