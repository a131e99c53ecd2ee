/*
 * Interface that extends InvitationElement without adding members.
 */
package app.location;

public interface ReceivedInvitationAck extends InvitationElement {
}
