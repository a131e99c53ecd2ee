/*
 * Turns a session event into bytes. The serializer's encoder produces a string, which is then
 * encoded with the default charset constant.
 */
package app.location;

public final class ParticipantConnectedPushCommand implements ValueTransformer {
    private ParticipantDisconnectedPushCommand disconnectedCommand;

    @Override
    public final Object apply(Object obj) {
        SessionEventData event = (SessionEventData) obj;
        SessionEventSerializer serializer = SessionEventSerializer.INSTANCE;
        String encode = SessionEventSerializer.encoder().encode(event);
        // Both null checks stop a null value before it reaches getBytes or is returned.
        RoomImpl.checkNotNullExpressionValue(encode, "SessionEvents.SESSION_EVENT_ENCODER.encode(value)");
        // The bytes depend on this charset, so readers must decode them with the same one.
        byte[] bytes = encode.getBytes(CharsetConstants.DEFAULT_CHARSET);
        RoomImpl.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        return bytes;
    }

    public ParticipantConnectedPushCommand(ParticipantDisconnectedPushCommand participantDisconnectedPushCommand) {
        this.disconnectedCommand = participantDisconnectedPushCommand;
    }
}
