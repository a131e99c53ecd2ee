/*
 * Holds one load request's settings, which the caller assigns directly to the fields, and lazily
 * builds two cached lists from them: the load results from the registry's model loaders, and the
 * distinct cache keys of those results. getDecodePaths calls getTranscoders, so glideContext,
 * model, width, height and options must be set before either is called. clear() empties both lists
 * and resets their built flags so that one helper can serve another request.
 */
package app.location;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Holds the state of one load request and builds its load results and cache keys.
 *
 * @param <Transcode> The type that resource data will be decoded to.
 */
final class DecodeHelper<Transcode> {
    /**
     * Cached result of getTranscoders, valid only while transcodersBuilt is true.
     */
    private final List<DataLoader.Result<?>> transcoders = new ArrayList<>();
    private final List<CacheKey> decodePaths = new ArrayList<>();
    Map<Class<?>, ResourceTransformation<?>> transformations;
    CacheKey dataClass;
    boolean isDefault;
    int width;
    ResourceSpec resourceClass;
    int height;
    LoadOptions options;
    Object model;
    DecodeKey decodeKey;
    private boolean decodePathsBuilt;
    /**
     * Read only when transformations is empty; see getTransformation.
     */
    boolean throwOnMissing;
    LoadContext glideContext;
    Class<?> modelClass;
    private boolean transcodersBuilt;
    Class<Transcode> transcodeClass;
    LoadJob.FetcherProvider loadFetcher;

    /**
     * Clears the request state.
     */
    @SuppressWarnings("unchecked")
    final void clear() {
        this.glideContext = null;
        this.model = null;
        this.dataClass = null;
        this.modelClass = null;
        this.transcodeClass = null;
        this.options = null;
        this.decodeKey = null;
        this.transformations = null;
        this.resourceClass = null;
        // Emptying the cached lists and resetting their flags makes the next getTranscoders or
        // getDecodePaths rebuild for the new request. width, height, isDefault, throwOnMissing and
        // loadFetcher keep their old values.
        this.transcoders.clear();
        this.transcodersBuilt = false;
        this.decodePaths.clear();
        this.decodePathsBuilt = false;
    }

    /**
     * Returns the {@link ResourceTransformation} registered for the given resource class or one of
     * its supertypes, or {@link DefaultTransformation#get()} if none is found.
     *
     * @param resourceClass The resource class to return a transformation for.
     * @throws IllegalArgumentException if no transformations are set and {@link #throwOnMissing}
     *                                  is true.
     */
    @SuppressWarnings("unchecked")
    final <Z> ResourceTransformation<Z> getTransformation(Class<Z> resourceClass) {
        // The exact class is tried first. transformations must already be set, because get is
        // called on it directly.
        ResourceTransformation<Z> result = (ResourceTransformation<Z>) transformations.get(resourceClass);
        if (result == null) {
            // Otherwise the first key that is a supertype wins, in the map's iteration order. For
            // example, with only Object registered, a request for String gets the Object
            // transformation.
            for (Map.Entry<Class<?>, ResourceTransformation<?> > entry : transformations.entrySet()) {
                if (entry.getKey().isAssignableFrom(resourceClass)) {
                    result = (ResourceTransformation<Z>) entry.getValue();
                    break;
                }
            }
        }

        if (result == null) {
            // Throws only when nothing is registered at all. A non-empty map with no match still
            // returns the default, even when throwOnMissing is true.
            if (transformations.isEmpty() && throwOnMissing) {
                throw new IllegalArgumentException("Missing transformation for "
                        + resourceClass
                        + ". If you wish to ignore unknown resource types, use the optional transformation methods.");
            } else {
                return DefaultTransformation.get();
            }
        } else {
            return result;
        }
    }

    final List<DataLoader.Result<?>> getTranscoders() {
        // Built once per request. Later calls return the same list object, so a caller holding it
        // sees it emptied by clear().
        if (!transcodersBuilt) {
            transcodersBuilt = true;
            transcoders.clear();
            List<?> modelLoaders = glideContext.registry.getModelLoaders(model);
            for (int i = 0, size = modelLoaders.size(); i < size; i++) {
                DataLoader modelLoader = (DataLoader) modelLoaders.get(i);
                // Loaders that build no result for this model, size and options are skipped.
                DataLoader.Result<?> transcoder = modelLoader.buildResult(model, width, height, options);
                if (transcoder != null) {
                    transcoders.add(transcoder);
                }
            }
        }
        return transcoders;
    }

    /** Collects the distinct keys and alternate keys of all load results. */
    final List<CacheKey> getDecodePaths() {
        if (!decodePathsBuilt) {
            decodePathsBuilt = true;
            decodePaths.clear();
            List<DataLoader.Result<?>> transcoders = getTranscoders();
            for (int i = 0, transcodersSize = transcoders.size(); i < transcodersSize; i++) {
                DataLoader.Result<?> transcoder = transcoders.get(i);
                // The contains checks keep first-seen order and drop keys equal to ones already
                // collected, including alternate keys shared between results.
                if (!decodePaths.contains(transcoder.key)) {
                    decodePaths.add(transcoder.key);
                }
                for (int j = 0; j < transcoder.alternateKeys.size(); j++) {
                    if (!decodePaths.contains(transcoder.alternateKeys.get(j))) {
                        decodePaths.add(transcoder.alternateKeys.get(j));
                    }
                }
            }
        }
        return decodePaths;
    }

    /**
     * True when the registry returns a decode path for this result class together with the
     * request's modelClass and transcodeClass.
     */
    final boolean hasTranscoder(Class<?> decodeResultClass) {
        return glideContext.registry.getDecodePath(
                decodeResultClass, modelClass, transcodeClass) != null;
    }
}
