/*
 * Defines a single string value with a getter and a setter, whose implementation is obtained
 * through the static Factory.create().
 */
package app.location;

import com.google.firebase.FirebaseApp;

public interface RoomInvitationDeclinedPushCommand {
    /**
     * Exposes the singleton Factory, although create() is static and can also be called on the
     * class directly.
     */
    Factory FACTORY = Factory.INSTANCE;

    String getValue();

    void setValue(String str);

    public final class Factory {
        static final Factory INSTANCE = new Factory();

        private Factory() {
        }

        // Looks up the implementation registered as a component of the default FirebaseApp.
        public static RoomInvitationDeclinedPushCommand create() {
            // getInstance throws IllegalStateException when the default app has not been
            // initialized.
            FirebaseApp app = FirebaseApp.getInstance();
            Object datastore = app.get(RoomInvitationDeclinedPushCommand.class);
            // The cast throws ClassCastException if the registered component does not implement
            // this interface.
            return (RoomInvitationDeclinedPushCommand) datastore;
        }
    }
}
