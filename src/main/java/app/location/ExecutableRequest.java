/*
 * Describes one operation to run against an API client. Subclasses implement execute, which gets
 * the client and a ResultSource to complete, while the base keeps the required features, a feature
 * id and whether auto-resolution applies. Instances usually come from Builder, whose build demands
 * an executor callback and returns a ResolvedTransform made from the builder and its settings.
 */
package app.location;

public abstract class ExecutableRequest<A extends Api.Client, ResultT> {
    private final RecordEntry[] features;
    private final boolean autoResolve;
    private final int featureId;

    @Deprecated
    public ExecutableRequest() {
        // Leaves no features, auto-resolution off and feature id 0.
        this.features = null;
        this.autoResolve = false;
        this.featureId = 0;
    }

    protected ExecutableRequest(RecordEntry[] features, boolean autoResolveRequested, int featureId) {
        this.features = features;
        // Auto-resolution holds only when features are given; for example (null, true, 5) still
        // yields false.
        this.autoResolve = features != null && autoResolveRequested;
        this.featureId = featureId;
    }

    public static <A extends Api.Client, ResultT> Builder<A, ResultT> builder() {
        return new Builder<>();
    }

    public final int getFeatureId() {
        return featureId;
    }

    public final RecordEntry[] getFeatures() {
        return features;
    }

    protected abstract void execute(A client, ResultSource<ResultT> resultSource);

    public boolean isAutoResolve() {
        return autoResolve;
    }

    public static final class Builder<A extends Api.Client, ResultT> {
        private RecordEntry[] features;
        private PairCallback executor;
        /**
         * Defaults to true, so build passes true unless autoResolve was called on this builder.
         */
        private boolean autoResolve = true;
        private int featureId = 0;

        public final ExecutableRequest<A, ResultT> build() {
            // The executor is the one required setting; features may stay null and featureId stays
            // 0 if never set.
            boolean hasExecutor = this.executor != null;
            if (!hasExecutor) {
                throw new IllegalArgumentException("execute parameter required");
            }
            // The builder itself is passed along so its executor can be read back through
            // getExecutor.
            return new ResolvedTransform(this, features, autoResolve, featureId);
        }

        private Builder() {
        }

        /**
         * Static accessor for the private executor field of a given builder.
         */
        static PairCallback getExecutor(Builder builder) {
            return builder.executor;
        }

        public final Builder<A, ResultT> execute(PairCallback<A, ResultSource<ResultT>> executor) {
            this.executor = executor;
            return this;
        }

        // Always turns auto-resolution off; the argument is not used.
        public final Builder<A, ResultT> autoResolve(boolean autoResolve) {
            this.autoResolve = false;
            return this;
        }

        /**
         * Keeps the varargs array as given; calling with no arguments stores an empty array rather
         * than null.
         */
        public final Builder<A, ResultT> features(RecordEntry... features) {
            this.features = features;
            return this;
        }

        public final Builder<A, ResultT> featureId(int featureId) {
            this.featureId = featureId;
            return this;
        }
    }
}
