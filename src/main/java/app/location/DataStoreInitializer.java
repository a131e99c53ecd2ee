/*
 * Deferred action that DataStoreProperty hands to the store factory. When invoked, it passes the
 * captured application context to RoomImpl.read, then returns what
 * DefaultLifecycleObserverAdapter.RemoteActionCompatParcelizer builds from that context and the
 * owning property's file name.
 */
package app.location;

import android.content.Context;

import app.location.DefaultLifecycleObserverAdapter;
import app.location.FullMeshParticipantManager$selectAudioDevice$1;
import app.location.RoomImpl;
import o.access$createRoomInvitation;

final class DataStoreInitializer extends access$createRoomInvitation implements FullMeshParticipantManager$selectAudioDevice$1 {
    final Context $applicationContext;
    final DataStoreProperty this$0;

    DataStoreInitializer(Context $applicationContext, DataStoreProperty $receiver) {
        super(0);
        this.$applicationContext = $applicationContext;
        this.this$0 = $receiver;
    }

    @Override
    public final Object invoke() {
        Context context = this.$applicationContext;
        RoomImpl.read(context, "applicationContext");
        // The file name is reached through the static getFileName because the field is private to
        // DataStoreProperty.
        return DefaultLifecycleObserverAdapter.RemoteActionCompatParcelizer(context, DataStoreProperty.getFileName(this.this$0));
    }
}
