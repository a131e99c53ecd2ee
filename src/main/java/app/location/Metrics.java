/*
 * Metrics is a public-field holder of solver counters and assorted references; toString prints
 * some of the counters, getters expose its parts, status, account and ready flag, and close closes
 * its file channel. The nested classes hold separate helpers: attribute index tables, elevation
 * setup for views, view-to-ancestor bounds mapping, and an image capture path. On that path,
 * PendingFactory wraps an ImageSource and tags each acquired image with the first stage id of its
 * pending request. ImageCallback then reads that tag back, removes the stage from CaptureState,
 * passes the image to the output and completes the request once no stages remain.
 */
package app.location;

import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Pair;
import android.util.Rational;
import android.util.Size;
import android.util.TypedValue;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.io.Closeable;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

public final class Metrics implements PartsHolder, Closeable, Result {
    public long passes;
    public Rational aspectRatio;
    public long rows;
    public long columns;
    public long pivots;
    public long iterations;
    public long graphSolved;
    public long linearSolved;
    public long errors;
    public long slacks;
    public long constraints;
    public long equations;
    public long variables;
    public long resolved;
    public long unresolved;
    public long measures;
    public long groups;
    public long chains;
    public long barriers;
    public long optimizations;
    public long graphOptimizer;
    public long minimizations;
    public long tableSize;
    public long maxTableSize;
    public int[] indices;
    public long widgets;
    public Field valueField;
    public Field targetField;
    public PrimaryPart primaryPart;
    public Slot[] slots;
    public Node node;
    public Link link;
    public SecondaryPart secondaryPart;
    public Node.Part nodePart;
    public Runnable task;
    public ViewGroup container;
    public Cache cache;
    public Tracker tracker;
    private com.google.android.gms.common.api.Status status;
    private com.google.android.gms.auth.api.signin.GoogleSignInAccount account;
    private boolean ready;
    public long startTime;
    private FileChannel channel;
    public String label;
    public long endTime;

    public Metrics() {
        new ArrayList();
    }

    @Override
    public final String toString() {
        // Only some counters are printed; the measuresWrap, measuresWrapInfeasible,
        // determineGroups and infeasibleDetermineGroups lines always print 0.
        return "\n*** Metrics ***\nmeasures: " + this.measures + "\nmeasuresWrap: " + 0L + "\nmeasuresWrapInfeasible: " + 0L + "\ndetermineGroups: " + 0L + "\ninfeasibleDetermineGroups: " + 0L + "\ngraphOptimizer: " + this.graphOptimizer + "\nwidgets: " + this.widgets + "\ngraphSolved: " + this.graphSolved + "\nlinearSolved: " + this.linearSolved + "\n";
    }

    @Override
    public final PrimaryPart getPrimaryPart() {
        return this.primaryPart;
    }

    @Override
    public final SecondaryPart getSecondaryPart() {
        return this.secondaryPart;
    }

    @Override
    public final boolean isReady() {
        return this.ready;
    }

    @Override
    public final void close() throws IOException {
        // Does nothing when no channel is set; closing an already closed FileChannel has no effect.
        if (this.channel != null) {
            this.channel.close();
        }
    }

    public final com.google.android.gms.auth.api.signin.GoogleSignInAccount getAccount() {
        return this.account;
    }

    @Override
    public final com.google.android.gms.common.api.Status getStatus() {
        return this.status;
    }

    /**
     * Each index field names a position in the array of the matching size below; for example,
     * tenAttrsIndex9 is the last entry of tenAttrs. Fields without an initializer default to 0.
     */
    public static final class AttrIds {
        public static int fiveAttrsIndex0;
        public static int fiveAttrsIndex2 = 2;
        public static int sevenAttrsIndex2 = 2;
        public static int fiveAttrsIndex4 = 4;
        public static int fiveAttrsIndex3 = 3;
        public static int sevenAttrsIndex4 = 4;
        public static int fiveAttrsIndex1 = 1;
        public static int sevenAttrsIndex5 = 5;
        public static int sevenAttrsIndex6 = 6;
        public static int sevenAttrsIndex1 = 1;
        public static int tenAttrsIndex9 = 9;
        public static int tenAttrsIndex7 = 7;
        public static int sevenAttrsIndex0;
        public static int tenAttrsIndex8 = 8;
        public static int tenAttrsIndex4 = 4;
        public static int tenAttrsIndex2 = 2;
        public static int tenAttrsIndex5 = 5;
        public static int tenAttrsIndex0;
        public static int sevenAttrsIndex3 = 3;
        public static int tenAttrsIndex6 = 6;
        public static int twelveAttrsIndex7 = 7;
        public static int twelveAttrsIndex0;
        public static int tenAttrsIndex1 = 1;
        public static int twelveAttrsIndex11 = 11;
        public static int tenAttrsIndex3 = 3;
        public static int twelveAttrsIndex4 = 4;
        public static int twelveAttrsIndex1 = 1;
        public static int twelveAttrsIndex10 = 10;
        public static int twelveAttrsIndex5 = 5;
        public static int twoAttrsIndex0;
        public static int twelveAttrsIndex6 = 6;
        public static int twelveAttrsIndex9 = 9;
        public static int twelveAttrsIndex8 = 8;
        public static int twelveAttrsIndex2 = 2;
        public static int twoAttrsIndex1 = 1;
        public static int twelveAttrsIndex3 = 3;
        /**
         * The index constants above address positions in these arrays.
         */
        public static int[] fiveAttrs = {16843173, 16843551, 16844359, 2130968623, 2130969187};
        public static int[] sevenAttrs = {2130969074, 2130969075, 2130969076, 2130969077, 2130969078, 2130969079, 2130969080};
        public static int[] tenAttrs = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969072, 2130969081, 2130969082, 2130969083, 2130969789};
        public static int[] twelveAttrs = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static int[] twoAttrs = {16843173, 16844052};
    }

    /**
     * Pairs a list of items with layout options, and provides two static helpers that attach a
     * StateListAnimator to a view.
     */
    public static final class Elevation {
        /**
         * A single-entry attribute list, so index 0 in the TypedArray obtained below refers to
         * stateListAnimator.
         */
        private static final int[] attrs = {android.R.attr.stateListAnimator};
        public ItemLayout.Options options;
        public List<ListItem> items;

        Elevation() {
        }

        public Elevation(List<ListItem> list, ItemLayout.Options layoutOptions) {
            this.items = list;
            this.options = layoutOptions;
        }

        public static void applyStateListAnimator(View view, AttributeSet attributeSet, int i, int i2) {
            Context context = view.getContext();
            // Both checks run before the styled attributes are obtained, and i and i2 are passed
            // through unchanged as the default style attribute and default style resource.
            ThemeChecks.Enforcer.checkTheme(context, attributeSet, i, i2);
            ThemeChecks.Enforcer.checkAttributes(context, attributeSet, attrs, i, i2, new int[0]);
            TypedArray typedArray = context.obtainStyledAttributes(attributeSet, attrs, i, i2);
            try {
                // When the attribute has no value, the view keeps its current animator.
                if (typedArray.hasValue(0)) {
                    view.setStateListAnimator(AnimatorInflater.loadStateListAnimator(context, typedArray.getResourceId(0, 0)));
                }
            } finally {
                // Recycling in finally releases the TypedArray even if inflating the animator
                // throws.
                typedArray.recycle();
            }
        }

        /**
         * The first state set that matches the view's drawable state wins, so the order matters.
         * The enabled state combined with one further required state and one excluded state
         * animates elevation to 0. Plain enabled animates it to f over 150 ms. The empty catch-all
         * set drops it to 0 immediately.
         */
        public static void applyElevation(View view, float f) {
            view.getResources();
            StateListAnimator stateListAnimator = new StateListAnimator();
            stateListAnimator.addState(new int[]{android.R.attr.state_enabled, 2130969594, -2130969595}, ObjectAnimator.ofFloat(view, "elevation", new float[]{0.0f}).setDuration(150L));
            stateListAnimator.addState(new int[]{android.R.attr.state_enabled}, ObjectAnimator.ofFloat(view, "elevation", new float[]{f}).setDuration(150L));
            stateListAnimator.addState(new int[0], ObjectAnimator.ofFloat(view, "elevation", new float[]{0.0f}).setDuration(0L));
            view.setStateListAnimator(stateListAnimator);
        }
    }

    public static final class ImageCallback implements ImageSource.ResultCallback {
        /**
         * Per-thread scratch objects that getBoundsInAncestor reuses between calls instead of
         * allocating new ones; because they are ThreadLocal, callers on different threads never
         * share them.
         */
        private static final ThreadLocal<Matrix> matrixCache = new ThreadLocal<>();
        private static final ThreadLocal<RectF> rectCache = new ThreadLocal<>();
        public CaptureState captureState;

        public ImageCallback(CaptureState state) {
            this.captureState = state;
        }

        /**
         * Maps view's local bounds into viewGroup's coordinates, including scroll offsets and view
         * transforms along the path. Example: V at (10,20) sized 100x50 inside P, P at (0,100)
         * inside viewGroup, P scrolled 5 down; the matrix is T(0,100)·T(0,-5)·T(10,20), so rect
         * becomes (10,115,110,165).
         */
        public static void getBoundsInAncestor(ViewGroup viewGroup, View view, Rect rect) {
            rect.set(0, 0, view.getWidth(), view.getHeight());
            ThreadLocal<Matrix> matrixLocal = matrixCache;
            Matrix matrix = matrixLocal.get();
            if (matrix == null) {
                matrix = new Matrix();
                matrixLocal.set(matrix);
            } else {
                // reset clears the transforms left over from the previous call before new ones are
                // accumulated.
                matrix.reset();
            }
            applyAncestorTransforms(viewGroup, view, matrix);
            ThreadLocal<RectF> rectLocal = rectCache;
            RectF rectF = rectLocal.get();
            if (rectF == null) {
                rectF = new RectF();
                rectLocal.set(rectF);
            }
            rectF.set(rect);
            matrix.mapRect(rectF);
            // Adding 0.5 before the int cast rounds non-negative coordinates to the nearest pixel;
            // for example, 10.6 becomes 11.
            rect.set((int) (rectF.left + 0.5f), (int) (rectF.top + 0.5f), (int) (rectF.right + 0.5f), (int) (rectF.bottom + 0.5f));
        }

        /**
         * Recurses first so the outermost ancestor's offset enters the matrix first. Each inner
         * level is then pre-multiplied, so a mapped point receives the view's own transform first
         * and the outer offsets after it.
         */
        private static void applyAncestorTransforms(ViewParent viewParent, View view, Matrix matrix) {
            ViewParent directParent = view.getParent();
            // The walk stops at viewParent, so viewParent's own position and scroll are not
            // included; a parent that is not a View also ends the walk.
            if ((directParent instanceof View) && (directParent != viewParent)) {
                View parentView = (View) directParent;
                applyAncestorTransforms(viewParent, parentView, matrix);
                // A parent's scroll moves its children in the opposite direction, hence the
                // negated scroll values.
                matrix.preTranslate((float) (-parentView.getScrollX()), (float) (-parentView.getScrollY()));
            }
            matrix.preTranslate((float) view.getLeft(), (float) view.getTop());
            // A non-identity matrix reflects the view's rotation, scale or translation properties;
            // the identity matrix is skipped because concatenating it changes nothing.
            if (!view.getMatrix().isIdentity()) {
                matrix.preConcat(view.getMatrix());
            }
        }

        /**
         * The image's tag under the request's tagKey names the stage it belongs to. A null image,
         * or an IllegalStateException while handling one, is reported through onFailure as
         * CaptureException code 2, but only when a request is pending.
         */
        @Override // app.location.ImageSource.ResultCallback
        public final void onImageAvailable(ImageSource imageSource) {
            CaptureState state = this.captureState;
            try {
                ImageFrame image = imageSource.acquireLatestImage();
                if (image != null) {
                    ThreadChecks.checkMainThread();
                    // With no request waiting, the image is closed so it is not held.
                    if (state.pendingRequest == null) {
                        image.close();
                        return;
                    }
                    // A missing tag makes requireNonNull throw NullPointerException, which the
                    // IllegalStateException handler below does not catch.
                    Object requireNonNull = Objects.requireNonNull(image.getInfo().getTags().getTag(state.pendingRequest.tagKey));
                    int intValue = ((Integer) requireNonNull).intValue();
                    if (!state.stageIds.contains(intValue)) {
                        // The handler below catches this exception and reports it through
                        // onFailure with the same "Failed to acquire latest image" message.
                        throw new IllegalStateException("Received an unexpected stage id" + intValue);
                    }
                    state.stageIds.remove(intValue);
                    Objects.requireNonNull(state.output);
                    state.output.getImageConsumer().accept(image);
                    if (state.stageIds.isEmpty()) {
                        // pendingRequest is cleared before onComplete runs, so during the callback
                        // no request is pending.
                        PendingRequest request = state.pendingRequest;
                        state.pendingRequest = null;
                        request.callback.onComplete();
                    }
                    return;
                }
                CaptureException error = new CaptureException(2, "Failed to acquire latest image", null);
                ThreadChecks.checkMainThread();
                PendingRequest request = state.pendingRequest;
                if (request != null) {
                    request.callback.onFailure(error);
                }
            } catch (IllegalStateException e) {
                CaptureException error = new CaptureException(2, "Failed to acquire latest image", e);
                ThreadChecks.checkMainThread();
                PendingRequest request = state.pendingRequest;
                if (request != null) {
                    request.callback.onFailure(error);
                }
            }
        }

        public ImageCallback() {
        }
    }

    /**
     * Decorates another ImageSource: size, surface, close and listener calls pass straight
     * through, while each acquired image is rewrapped with a tag taken from pendingRequest. Also
     * carries two theme attribute helpers.
     */
    public static final class PendingFactory implements ImageSource {
        public PendingRequest pendingRequest;
        private ImageSource source;

        @Override // app.location.ImageSource
        public final ImageFrame acquireNextImage() {
            return wrap(this.source.acquireNextImage());
        }

        @Override // app.location.ImageSource
        public final void close() {
            this.source.close();
        }

        @Override // app.location.ImageSource
        public final void clearListener() {
            this.source.clearListener();
        }

        @Override // app.location.ImageSource
        public final int getWidth() {
            return this.source.getWidth();
        }

        @Override // app.location.ImageSource
        public final int getHeight() {
            return this.source.getHeight();
        }

        @Override // app.location.ImageSource
        public final Surface getSurface() {
            return this.source.getSurface();
        }

        public PendingFactory(ImageSource imageSource) {
            this.source = imageSource;
        }

        public PendingFactory() {
        }

        @Override // app.location.ImageSource
        public final ImageFrame acquireLatestImage() {
            return wrap(this.source.acquireLatestImage());
        }

        // Tags the image with the pending request's stage and consumes the request.
        private ImageFrame wrap(ImageFrame image) {
            // A null image passes through without using up the pending request.
            if (image != null) {
                if (this.pendingRequest == null) {
                    throw new IllegalStateException("Pending request should not be null");
                }
                String tagKey = this.pendingRequest.tagKey;
                PendingRequest request = this.pendingRequest;
                // Only the first stage id is used. A request with stages [3,5] tags this image 3,
                // and since pendingRequest is then cleared, the next non-null image throws unless
                // a new request is set.
                TagBundle tags = TagBundle.create(Pair.create(tagKey, request.stageIds.get(0)));
                this.pendingRequest = null;
                // The wrapper keeps the source image's size and timestamp but replaces its info
                // with the new tags.
                WrappedImage wrapped = new WrappedImage(image, new Size(image.getWidth(), image.getHeight()), new ImageInfoAdapter.Wrapper(new TaggedInfo.Impl(tags, image.getInfo().getTimestamp())));
                return wrapped;
            }
            return null;
        }

        @Override // app.location.ImageSource
        public final void setListener(ImageSource.ResultCallback resultCallback, Executor executor) {
            // The caller's callback is wrapped together with this factory before it is registered
            // on the inner source.
            this.source.setListener(new ForwardingCallback(this, resultCallback), executor);
        }

        /**
         * Returns defaultValue when the theme lacks attr or the resolved value is not of boolean
         * type; otherwise any nonzero data means true. References are followed because resolveRefs
         * is true.
         */
        public static boolean resolveBoolean(Context context, int attr, boolean defaultValue) {
            TypedValue value = new TypedValue();
            if (!context.getTheme().resolveAttribute(attr, value, true)) {
                value = null;
            }
            if (value != null && value.type == TypedValue.TYPE_INT_BOOLEAN) {
                if (value.data != 0) {
                    defaultValue = true;
                } else {
                    defaultValue = false;
                }
            }
            return defaultValue;
        }

        /**
         * Throws IllegalArgumentException naming componentName and the attribute's resource name
         * when the theme has no value; otherwise returns the raw data with references resolved.
         */
        public static int resolveOrThrow(Context context, int attr, String componentName) {
            TypedValue value = new TypedValue();
            if (!context.getTheme().resolveAttribute(attr, value, true)) {
                value = null;
            }
            if (value == null) {
                throw new IllegalArgumentException(String.format("%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).", new Object[]{componentName, context.getResources().getResourceName(attr)}));
            }
            return value.data;
        }
    }
}
