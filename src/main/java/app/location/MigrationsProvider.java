/*
 * A one-argument callback, shared as a single instance, that takes a Context and answers with an
 * empty migration list.
 */
package app.location;

import android.content.Context;

import java.util.List;

final class MigrationsProvider extends ArityLambda implements ResultCallback {
    public static final MigrationsProvider INSTANCE = new MigrationsProvider();

    @Override
    public final Object invoke(Object obj) {
        // The Context is checked but not otherwise used.
        ParameterChecks.requireNotNull((Context) obj, "");
        return (List) EmptyLists.INSTANCE;
    }

    MigrationsProvider() {
        // An arity of 1 matches invoke's single argument.
        super(1);
    }
}
