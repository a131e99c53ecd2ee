package app.location;

/**
 * Base of ReceivedInvitationAck.
 */
public interface InvitationElement {
}
