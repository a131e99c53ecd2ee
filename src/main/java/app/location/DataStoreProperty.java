/*
 * Lazily builds one store per property object and returns it from read. The constructor checks and
 * keeps the file name, serializer, migration producer and scope. The first getInstance call builds
 * the store under a lock from these, plus a DataStoreInitializer that later fetches the file name
 * through getFileName. Later calls return the cached instance.
 */
package app.location;

import android.content.Context;
import android.view.ViewConfiguration;

import java.util.List;

import app.location.FullMeshParticipantManager$onRemoteParticipantConnected$3$1;
import app.location.FullMeshParticipantManager$selectAudioDevice$1;
import app.location.LifecycleController$$ExternalSyntheticLambda0;
import app.location.LiveData$LifecycleBoundObserver;
import app.location.RoomImpl;
import app.location.RoomImpl$delete$1$1;
import app.location.downFrom;
import o.isReconnecting$calls_release;
import app.location.onLocalParticipantDisconnectedByError;
import app.location.setOnApplyWindowInsetsListener;
import app.location.startActivityFromFragment;

public final class DataStoreProperty implements onLocalParticipantDisconnectedByError {
    private static char keyMenu = 61234;
    private static char keyConfig = 867;
    private static char keyContext = 35760;
    private static int lastSeq;
    private static int seq = 1;
    private static char keyViewTree = 39432;

    private final String fileName;
    private final downFrom<LiveData$LifecycleBoundObserver> serializer;
    private final FullMeshParticipantManager$onRemoteParticipantConnected$3$1<Context, List<startActivityFromFragment<LiveData$LifecycleBoundObserver>>> produceMigrations;
    private final isReconnecting$calls_release scope;
    private final Object lock;
    /**
     * Volatile so the unlocked read in getInstance sees the store only once it is fully published;
     * it is written only inside the lock.
     */
    private volatile setOnApplyWindowInsetsListener<LiveData$LifecycleBoundObserver> dataStore;

    public DataStoreProperty(String name, downFrom<LiveData$LifecycleBoundObserver> serializer, FullMeshParticipantManager$onRemoteParticipantConnected$3$1<? super Context, ? extends List<? extends startActivityFromFragment<LiveData$LifecycleBoundObserver>>> produceMigrations, isReconnecting$calls_release scope) {
        super();
        // The name check gets its label from decodeString, while the other checks pass plain
        // literals.
        RoomImpl.RemoteActionCompatParcelizer(name, decodeString(4 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), new char[]{}).intern());
        RoomImpl.RemoteActionCompatParcelizer(produceMigrations, "produceMigrations");
        RoomImpl.RemoteActionCompatParcelizer(scope, "scope");
        this.fileName = name;
        this.serializer = serializer;
        this.produceMigrations = (FullMeshParticipantManager$onRemoteParticipantConnected$3$1) (produceMigrations);
        this.scope = scope;
        this.lock = new Object();
    }

    @Override
    public final Object read(Object thisRef, RoomImpl$delete$1$1 property) {
        // Control-flow counters; the odd branch throws a NullPointerException
        int i = seq + 11;
        lastSeq = i % 128;
        // thisRef must be a Context; any other receiver fails here with a ClassCastException
        // before any store work.
        setOnApplyWindowInsetsListener<LiveData$LifecycleBoundObserver> listener = getInstance((Context) thisRef, property);
        i = seq + 27;
        lastSeq = i % 128;
        if (!(i % 2 != 0)) return listener;
        throw (RuntimeException) null;
    }

    private final setOnApplyWindowInsetsListener<LiveData$LifecycleBoundObserver> getInstance(final Context thisRef, RoomImpl$delete$1$1<?> property) {
        RoomImpl.RemoteActionCompatParcelizer(thisRef, "thisRef");
        RoomImpl.RemoteActionCompatParcelizer(property, "property");
        // The volatile field is copied once, so the fast path costs a single read when the store
        // already exists.
        setOnApplyWindowInsetsListener<LiveData$LifecycleBoundObserver> listener = this.dataStore;
        if (listener == null) {
            synchronized (this.lock) {
                // Recheck under the lock, because two threads can both see null above. Only the
                // first to enter produces migrations and runs the factory.
                if (this.dataStore == null) {
                    // The application context, not thisRef, goes to the migrations and the
                    // initializer, so the cached store does not keep the caller's own context.
                    Context applicationContext = thisRef.getApplicationContext();
                    LifecycleController$$ExternalSyntheticLambda0 lambda = LifecycleController$$ExternalSyntheticLambda0.IconCompatParcelizer;
                    downFrom localSerializer = this.serializer;
                    FullMeshParticipantManager$onRemoteParticipantConnected$3$1 migrations = this.produceMigrations;
                    RoomImpl.read(applicationContext, "applicationContext");
                    this.dataStore = LifecycleController$$ExternalSyntheticLambda0.read(localSerializer, (List) migrations.invoke(applicationContext), this.scope, (FullMeshParticipantManager$selectAudioDevice$1) (new DataStoreInitializer(applicationContext, this)));
                }
                // Read back inside the lock, so a thread that lost the race returns the store the
                // winner built.
                listener = this.dataStore;
                RoomImpl.read(listener);
            }
        }
        return listener;
    }

    // Decrypts an encoded string literal, two chars per block
    private static String decodeString(int length, char[] data) {
        String s;
        // DecodeState.index is static and shared, so the whole decode runs under DecodeState.LOCK.
        // data.length must be even, since each step reads index and index+1.
        synchronized (DecodeState.LOCK) {
            char[] result = new char[data.length];
            DecodeState.index = 0;
            char[] pair = new char[2];
            while (DecodeState.index < data.length) {
                pair[0] = data[DecodeState.index];
                pair[1] = data[DecodeState.index + 1];
                // Each pair goes through 16 rounds. sum starts at 58224 and drops by 40503 per
                // round, and the compound char subtractions wrap each update to 16 bits.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    // The second char is updated from the first, then the first from the new
                    // second, so each round depends on the one before.
                    pair[1] -= pair[0] + sum ^ (pair[0] << 4) + keyConfig ^ (pair[0] >>> 5) + keyMenu;
                    pair[0] -= pair[1] + sum ^ (pair[1] << 4) + keyContext ^ (pair[1] >>> 5) + keyViewTree;
                    sum -= 40503;
                }
                result[DecodeState.index] = pair[0];
                result[DecodeState.index + 1] = pair[1];
                DecodeState.index += 2;
            }
            // Only the first length chars become the string.
            s = new String(result, 0, length);
        }
        return s;
    }

    /**
     * Static accessor that DataStoreInitializer uses to reach the private fileName.
     */
    public static final String getFileName(DataStoreProperty $this) {
        // Control-flow counters; the branches taken on the wrong parity throw
        int i = seq + 105;
        lastSeq = i % 128;
        String b = $this.fileName;
        if (i % 2 != 0) {
            int unused = 54 / 0;
        }
        int i3 = lastSeq + 5;
        seq = i3 % 128;
        if (i3 % 2 == 0) {
            throw (RuntimeException) null;
        }
        return b;
    }
}
