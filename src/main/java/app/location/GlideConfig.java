/*
 * Mutable container for image-loading settings: its public fields hold engines, stores, executors,
 * factories and callbacks, and stay null until assigned, except the experiments builder,
 * transition map, request-options factory and log level, which start with values.
 */
package app.location;

import java.util.List;
import java.util.Map;

public final class GlideConfig {
    public LoadEngine phoneNumber;
    public BitmapStore latLng;
    public ByteArrayStore mapOptions;
    public TaskExecutor primaryExecutor;
    public DiskStore.Factory diskStoreFactory;
    public TaskExecutor secondaryExecutor;
    public TaskExecutor deinitializer;
    public final Experiments.Builder experimentsBuilder = new Experiments.Builder();
    /**
     * Each build call on this default returns a new RequestOptions.
     */
    public com.bumptech.glide.Glide.RequestOptionsFactory requestOptionsFactory = new ViewportFactory();
    public ManagerRegistry.ManagerFactory managerFactory;
    public MemoryStore memoryStore;
    public CacheSizeCalculator sizeCalculator;
    public NetworkMonitorFactory networkMonitorFactory;
    public List<RequestCallback<Object>> items;
    public final Map<Class<?>, TransitionSettings<?, ?>> transitionSettings = new CompactMap<>();
    public int logLevel = 4;
    public static final class Reader {
    }

    public static final class Holder {
        /**
         * Private, so only code inside GlideConfig can create a Holder.
         */
        private Holder(){}
    }

    public static final class Writer {
        Writer(){}
    }
}
