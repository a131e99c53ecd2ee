/*
 * Single-method listener that receives a SessionEventData when a status change is reported.
 */
package app.location;

public interface ParticipantAudioStatusChangedPushCommand {
    void onStatusChanged(SessionEventData event);
}
