/*
 * Builds a property delegate that gives a Context a preference Store with the given name. forName
 * supplies MigrationsProvider, which yields no migrations, and a scope running on the background
 * dispatcher under a new IndependentJob, then hands off to create. create checks its arguments and
 * wraps them in a StoreDelegate. decode works on the shared DecodeState fields and holds their
 * lock while it runs.
 */
package app.location;

import android.content.Context;

import java.util.List;

public final class Migrations {

    static int sequence = 1;
    private static long KEY = 2143989649760867850L;
    static int nextSlot = 0;

    public static PropertyDelegate forName(String name, ProducerFunction handler) {
        // The migrations producer returns an empty list, so stores built here run no migrations.
        ResultCallback provider = MigrationsProvider.INSTANCE;
        DispatcherRegistry registry = DispatcherRegistry.INSTANCE;
        // Each call creates its own IndependentJob, so every delegate gets a separate job in its
        // scope.
        PropertyDelegate<Context, Store<PreferenceMap>> delegate = create(name, handler, provider,
                TaskScopes.create(DispatcherRegistry.background()
                        .plus((ContextElement) (JobHandle) new IndependentJob(null))));
        int i = sequence + 81;
        nextSlot = i % 128;
        int i2 = i % 2;
        return delegate;
    }

    static PropertyDelegate<Context, Store<PreferenceMap>>
    create(String id, ProducerFunction<PreferenceMap> defaultInitializer,
    ResultCallback<? super Context, ? extends List<? extends StoreMigration<PreferenceMap>>> initialExtras,
    TaskScope scope) {
        // defaultInitializer is the one argument passed on without a check.
        ParameterChecks.requireNotNull(id, decode(android.os.Process.getGidForName("") + 2142, new char[]{}).intern());
        ParameterChecks.requireNotNull(initialExtras, "produceMigrations");
        ParameterChecks.requireNotNull(scope, "scope");
        PropertyDelegate<Context, Store<PreferenceMap>> delegate = (PropertyDelegate) new StoreDelegate(id, defaultInitializer, initialExtras, scope);
        int i2 = sequence + 83;
        nextSlot = i2 % 128;
        int i3 = i2 % 2;
        return delegate;
    }

    // XOR-decodes the characters with the position times the seed and KEY.
    private static String decode(int seed, char[] cArr) {
        String str;
        // DecodeState.step and index are static and shared, so the lock stops concurrent calls
        // from overwriting each other's loop state.
        synchronized (DecodeState.lock) {
            DecodeState.step = seed;
            char[] cArr2 = new char[cArr.length];
            DecodeState.index = 0;
            while (DecodeState.index < cArr.length) {
                cArr2[DecodeState.index] = (char) (cArr[DecodeState.index] ^ ((DecodeState.index * DecodeState.step) ^ KEY));
                DecodeState.index++;
            }
            str = new String(cArr2);
        }
        return str;
    }

}
