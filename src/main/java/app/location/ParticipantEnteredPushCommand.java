/*
 * Component factory whose create ignores the lookup and returns the sessions registrar's static
 * read.
 */
package app.location;

public final class ParticipantEnteredPushCommand implements EventReceiver {
    @Override
    public final Object create(ComponentLookup lookup) {
        return com.google.firebase.sessions.FirebaseSessionsRegistrar.read();
    }
}
