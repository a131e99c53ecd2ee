package app.location;

/**
 * Base of the event interfaces (ParticipantEvents).
 */
public interface BaseEvents {
}
