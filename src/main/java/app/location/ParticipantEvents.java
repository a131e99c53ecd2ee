package app.location;

public interface ParticipantEvents extends BaseEvents {

}
