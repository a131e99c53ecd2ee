package app.location;

/**
 * The event a ParticipantAudioStatusChangedPushCommand is told of.
 */
public final class SessionEventData {
}
