/*
 * Typed configuration flag that loads its value from a flag store, a content provider or shared
 * preferences, or an optional resolver, and caches it per flag. init must run first to set the
 * process-wide FlagContext. get then checks the codegen gate, and when the flag's cached
 * generation trails the global counter it reloads under the flag's own lock. The load tries the
 * store and config sources in the order set by preferStore, falls back to the default, and lets a
 * resolver from the context override the result. invalidate, also handed to each config source,
 * bumps the shared counter so every flag reloads on its next get, and subclasses supply convert to
 * turn raw values into T.
 */
package app.location;

import android.content.Context;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A flag whose value is read from shared preferences or a content provider and cached until invalidated.
 *
 * @param <T> The flag's value type.
 */
public abstract class ConfigFlag<T> {
    /**
     * Process-wide flag context, set by {@link #init(Context)}.
     */
    private static volatile FlagContext instance;
    /**
     * Guards creation of the process-wide context in init.
     */
    private static final Object LOCK = new Object();
    /**
     * Decides which flags may be read without generated accessors.
     */
    private static FlagGate gate;
    /**
     * Global cache epoch shared by all flags; it starts at 0 and only grows, through invalidate
     * and init, so a flag whose cachedGeneration is lower must reload.
     */
    private static final AtomicInteger generation = new AtomicInteger();
    private final FlagSettings config;
    /**
     * Flag-specific part of the name, appended to namePrefix for the config key and to storePrefix
     * for the store key; it is also the name checked by the gate.
     */
    private final String suffix;
    /**
     * Value returned when no source provides one.
     */
    private Object fallback;
    /**
     * When false, get asks the gate whether this suffix may be read before loading anything.
     */
    private final boolean codegenEnabled;
    private volatile boolean dirty;
    /**
     * Starts at -1, below the initial generation of 0, so the first get always loads.
     */
    private volatile int cachedGeneration = -1;
    /**
     * The cached value, valid while {@link #cachedGeneration} matches the global generation.
     */
    private volatile T cachedValue;

    static {
        new AtomicReference<>();
        gate = new FlagGate(() -> true);
    }

    /**
     * Factories for the four value types, each returning the matching typed subclass.
     */
    static ConfigFlag createBoolean(FlagSettings config, String str, Boolean defaultValue, boolean forceFlagOn) {
        return new BooleanConfigFlag(config, str, defaultValue, true);
    }

    static ConfigFlag createDouble(FlagSettings config, String str, Double defaultValue, boolean forceFlagOn) {
        return new DoubleConfigFlag(config, str, defaultValue, true);
    }

    static ConfigFlag createLong(FlagSettings config, String str, Long defaultValue, boolean forceFlagOn) {
        return new LongConfigFlag(config, str, defaultValue, true);
    }

    static ConfigFlag createString(FlagSettings config, String str, String defaultValue, boolean forceFlagOn) {
        return new StringConfigFlag(config, str, defaultValue, true);
    }

    /**
     * Returns the cached value, reloading it when invalidate or init has bumped the generation
     * since the last load; e.g. with generation 0 and cachedGeneration -1 it loads and stores 0,
     * then invalidate makes the generation 1 and the next call loads again.
     */
    public final T get() {
        if (!codegenEnabled) {
            ValidationSupport.Shared.checker.checkState(gate.allows(suffix),
                    "Attempt to access PhenotypeFlag not via codegen. All new PhenotypeFlags must be accessed through codegen APIs."
                            + " If you believe you are seeing this error by mistake, you can add your flag to the exemption list located at "
                            + "//java/com/google/android/libraries/phenotype/client/lockdown/flags.textproto."
                            + " Send the addition CL to ph-reviews@."
                            + " See go/phenotype-android-codegen for information about generated code."
                            + " See go/ph-lockdown for more information about this error.");
        }

        // The generation is read before loading and stored after it, so an invalidate that lands
        // mid-load leaves cachedGeneration behind and the next get reloads.
        int current = generation.get();
        if (cachedGeneration < current) {
            // Double-checked under this flag's own monitor, so concurrent readers of one flag load
            // once while different flags lock independently.
            synchronized (this) {
                if (cachedGeneration < current) {
                    // Reads the volatile context once, so the whole load works against a single
                    // context.
                    final FlagContext registry = instance;
                    OptionalValue<UriResolver> resolverWrapper = OptionalValue.absent();

                    String initData = null;
                    if (registry != null) {
                        // The resolver lookup is skipped while no context exists, which leaves
                        // initData null.
                        resolverWrapper = (OptionalValue) registry.resolverSupplier().get();
                        if (resolverWrapper.isPresent()) {
                            initData = resolverWrapper.get().resolve(config.contentProviderUri, config.sharedPrefsName,
                                    config.namePrefix, suffix);
                        }
                    }
                    // Precondition: init must have set the context before any flag is read.
                    ValidationSupport.Shared.checker
                    .checkState(registry != null, "Must call PhenotypeFlagInitializer.maybeInit() first");

                    T newData;
                    // The configured source order decides which source is tried first.
                    if (config.preferStore) {
                        newData = fromStore(registry);
                        if (newData == null) {
                            newData = fromConfig(registry);
                            if (newData == null) {
                                newData = fallbackValue();
                            }
                        }
                    } else {
                        newData = fromConfig(registry);
                        if (newData == null) {
                            newData = fromStore(registry);
                            if (newData == null) {
                                newData = fallbackValue();
                            }
                        }
                    }
                    // A present resolver overrides both sources.
                    if (resolverWrapper.isPresent()) {
                        // With a resolver present, a missing entry yields the default even when
                        // the store or config source had a value.
                        if (initData == null) {
                            newData = fallbackValue();
                        } else {
                            newData = convert(initData);
                        }
                    }
                    // The value is written before cachedGeneration; since both are volatile, a
                    // reader outside the lock that sees the new generation also sees this value.
                    cachedValue = newData;
                    cachedGeneration = current;
                }
            }
        }
        return cachedValue;
    }

    // The default value given at construction.
    private T fallbackValue() {
        return (T) fallback;
    }

    // Reads the raw value from the flag store and converts it, or returns null.
    private T fromStore(final FlagContext registry) {
        // The store read is skipped when skipStore is set or when a storeFilter is configured and
        // rejects the context; the key is storePrefix joined with suffix.
        if (!config.skipStore && (config.storeFilter == null || config.storeFilter.apply(registry.context()))) {
            final FlagStore store = FlagStore.forContext(registry.context());
            Object newData;
            newData = store.lookup(config.skipStore ? null :
                    withSuffix(config.storePrefix));
            // Null from the store means no value, which lets get fall through to the next source.
            return newData != null ? convert(newData) : null;
        }
        return null;
    }

    // Reads the raw value from the content provider or shared preferences and converts it, or returns null.
    private T fromConfig(final FlagContext registry) {
        final ConfigSource configStore;
        // A provider URI selects the provider source, used only if ProviderChecks reports it
        // available; otherwise the shared preferences file named in config is read, and the
        // constructor ensures exactly one of the two is set.
        if (config.contentProviderUri != null) {
            if (ProviderChecks.isAvailable(registry.context(), config.contentProviderUri)) {
                if (config.resolveUriByName) {
                    // resolveUriByName rebuilds the URI from the configured URI's last path
                    // segment via ProviderUris instead of using it as is; each source receives
                    // invalidate as its callback, so a call from it makes every flag reload.
                    configStore = ProviderConfigSource.obtain(registry.context()
                            .getContentResolver(), ProviderUris.toUri(
                                    ProviderUris.forSegment(registry.context(),
                            config.contentProviderUri.getLastPathSegment())
                    ), ConfigFlag::invalidate);
                } else {
                    configStore = ProviderConfigSource.obtain(registry.context()
                            .getContentResolver(), config.contentProviderUri, ConfigFlag::invalidate);
                }
            } else {
                configStore = null;
            }
        } else {
            configStore = PrefsConfigSource.obtain(registry.context(), config.sharedPrefsName,
                    ConfigFlag::invalidate);
        }
        if (configStore != null) {
            // The config source is keyed by the full name from getName.
            final Object newData = configStore.get(getName());
            return newData != null ? convert(newData) : null;
        }
        return null;
    }

    public final String getName() {
        return withSuffix(config.namePrefix);
    }

    /**
     * Joins prefix and suffix, and an empty prefix yields the suffix alone; e.g. prefix "ui_" with
     * suffix "dark" gives "ui_dark".
     */
    private String withSuffix(final String str) {
        return str != null && str.isEmpty() ? suffix : str + suffix;
    }

    private ConfigFlag(FlagSettings config, String str, T defaultValue, boolean forceFlagOn) {
        // Exactly one source must be configured: passing neither or both throws
        // IllegalArgumentException.
        if (config.sharedPrefsName == null && config.contentProviderUri == null) {
            throw new IllegalArgumentException("Must pass a valid SharedPreferences file name or ContentProvider URI");
        } else if (config.sharedPrefsName != null && config.contentProviderUri != null) {
            throw new IllegalArgumentException("Must pass one of SharedPreferences file name or ContentProvider URI");
        } else {
            this.config = config;
            suffix = str;
            fallback = defaultValue;
            codegenEnabled = forceFlagOn;
            dirty = false;
        }
    }

    /**
     * Bumps the global generation; flags keep their cached values until their next get, which then
     * reloads.
     */
    public static void invalidate() {
        generation.incrementAndGet();
    }

    /**
     * Sets up the flag context on first use, or rebuilds it when the application context has changed.
     *
     * @param context Any context of the application; ignored when {@code null}.
     */
    public static void init(final Context context) {
        // Unlocked fast path: a null context or an existing instance makes the call a no-op.
        if (instance != null || context == null) {
            return;
        }

        Object obj = LOCK;
        synchronized (obj) {
            // Repeats the check under LOCK so that racing callers create the context only once.
            if (instance == null && context != null) {
                synchronized (obj) {
                    final FlagContext oldReg = instance;
                    // Prefer the application context when one is available.
                    Context contextOrRegistry = context.getApplicationContext();
                    if (contextOrRegistry == null) contextOrRegistry = context;
                    // Cached sources are reset when an existing context is replaced.
                    if (oldReg == null || oldReg.context() != contextOrRegistry) {
                        if (oldReg != null) {
                            ProviderConfigSource.reset();
                            PrefsConfigSource.reset();
                            FlagStore.clearAll();
                        }
                        // Effectively final copy, needed because the lambda below cannot capture
                        // contextOrRegistry, which is reassigned above.
                        Context newContext = contextOrRegistry;
                        LazySupplier resolverSupplier = LazySuppliers.memoize(() -> ResolverLoader.INSTANCE.load(newContext));
                        instance = new SimpleFlagContext(contextOrRegistry, resolverSupplier);
                        // Bumping the generation makes any flag cached before this point reload
                        // against the new context.
                        generation.incrementAndGet();
                    }
                }
            }
        }
    }

    /**
     * Untyped entry point for subclasses; it delegates to the private constructor, so the
     * one-source check still applies.
     */
    ConfigFlag(FlagSettings config, String str, Object defaultValue, boolean forceFlagOn, AccessMarker marker) {
        this(config, str, (T) defaultValue, true);
    }

    /**
     * Turns a raw value into T; in this class it is called only with non-null input, either a
     * resolver string or a store or config object.
     */
    abstract T convert(Object obj);
}
