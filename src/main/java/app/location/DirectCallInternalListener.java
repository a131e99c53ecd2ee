/*
 * Groups two sets of helpers. One parses a single JSON element from a stream reader, maps empty
 * input to JSON null and turns reader errors into syntax or I/O failures. The others work on
 * Views: they keep a saved alpha in a view tag so a transition alpha is applied relative to it,
 * and reach the hidden setFrame method and the mViewFlags field by reflection, cached in static
 * fields after a single lookup. They also build matrices that map between a view's coordinates and
 * its root's by walking up the parent chain.
 */
package app.location;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

import java.io.EOFException;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class DirectCallInternalListener {

    private static Method setFrameMethod;

    private static boolean setFrameInitialized;

    private static Field viewFlagsField;

    private static boolean viewFlagsInitialized;

    public static JsonElement2 wrapCall(JsonStreamReader function) {
        // Stays true while the stream has produced no token yet
        boolean isEmpty = true;
        try {
            // peek reads the first token, so an EOFException thrown while isEmpty is still true
            // means the stream had no content at all, and that yields JsonNullNode rather than an
            // error. An EOF after that point is a truncated document. A NumberFormatException from
            // a numeric token is reported as a syntax failure.
            function.peek();
            isEmpty = false;
            JsonElement2 receiver = JsonAdapters.ELEMENT_ADAPTER.parse(function);
            return receiver;
        } catch (MalformedJsonFailure e) {
            throw new JsonSyntaxFailure(e);
        } catch (EOFException e) {
            if (!isEmpty) {
                throw new JsonSyntaxFailure(e); // Unexpected end of JSON stream
            }
            return JsonNullNode.INSTANCE;
        } catch (IOException e) {
            throw new JsonIoFailure(e);
        } catch (NumberFormatException e) {
            throw new JsonSyntaxFailure(e);
        }
    }

    /**
     * Looks up View.setFrame only on the first call. If the method does not exist, setFrameMethod
     * stays null and setFrame does nothing. The flag is set even after a failed lookup, so the
     * lookup is never repeated.
     */
    private void ensureSetFrame() {
        if (setFrameInitialized) {
            return;
        }

        try {
            setFrameMethod = View.class.getDeclaredMethod("setFrame", int.class, int.class, int.class, int.class);
            setFrameMethod.setAccessible(true);
        } catch (NoSuchMethodException ignored) {
        }
        setFrameInitialized = true;
    }

    /**
     * This method clears the alpha that was saved with {@link #saveAlpha(View)}.
     *
     * @param view The View to clear the alpha on.
     */
    public void clearSavedAlpha(View view) {
        // While the view is not VISIBLE the saved value is kept, so a hidden view holds on to its
        // base alpha.
        if (view.getVisibility() == View.VISIBLE) {
            view.setTag(R.id.transitionAlpha, null);
        }
    }

    public float getTransitionAlpha(View view) {
        Float saveAlpha = (Float) view.getTag(R.id.transitionAlpha);
        // With a saved alpha, the current alpha is divided by it to give the relative transition
        // alpha: saved 0.5 and current 0.25 gives 0.5. setTransitionAlpha multiplies the other
        // way, so the two calls round-trip.
        if (saveAlpha != null) {
            return view.getAlpha() / saveAlpha;
        }
        return view.getAlpha();
    }

    /**
     * Saves the alpha of the provided View.
     * <p>
     * If the transition alpha is already saved with {@link #saveAlpha(View)}, this method does not affect the saved
     * value.
     *
     * @param view the view to save the alpha value
     */
    public void saveAlpha(View view) {
        if (view.getTag(R.id.transitionAlpha) == null) {
            view.setTag(R.id.transitionAlpha, view.getAlpha());
        }
    }

    public void setFrame(View view, int left, int top, int right, int bottom) {
        ensureSetFrame();
        if (setFrameMethod != null) {
            try {
                // A failure to get access is swallowed. An exception thrown by setFrame itself is
                // unwrapped and rethrown as a RuntimeException that carries the original cause.
                setFrameMethod.invoke(view, left, top, right, bottom);
            } catch (IllegalAccessException exception) {
                // Ignore
            } catch (InvocationTargetException targetException) {
                throw new RuntimeException(targetException.getCause());
            }
        }
    }

    public void setTransitionAlpha(View view, float alpha) {
        Float saveAlpha = (Float) view.getTag(R.id.transitionAlpha);
        if (saveAlpha != null) {
            // For example, a saved alpha of 0.8 and a requested 0.5 set the real alpha to 0.4.
            view.setAlpha(alpha * saveAlpha);
        } else {
            view.setAlpha(alpha);
        }
    }

    public void setFlags(View view, int flags) {
        // Same one-time reflective lookup as ensureSetFrame, here for the private mViewFlags
        // field; when the field is missing the method does nothing.
        if (!viewFlagsInitialized) {
            try {
                viewFlagsField = View.class.getDeclaredField("mViewFlags");
                viewFlagsField.setAccessible(true);
            } catch (NoSuchFieldException ignored) {
            }
            viewFlagsInitialized = true;
        }
        if (viewFlagsField != null) {
            try {
                // The old value keeps every bit outside 0xc, and the new flags are ORed in: old
                // 0x5 with flags 0x8 becomes 0x8 | 0x1 = 0x9.
                int fieldValue = viewFlagsField.getInt(view);
                // 0xc covers the visibility bits of mViewFlags
                viewFlagsField.setInt(view, flags | (fieldValue & ~0xc));
            } catch (IllegalAccessException ignored) {
            }
        }
    }

    /**
     * Recurses to the topmost View ancestor first, then applies each level from the top down with
     * pre-operations. For each level it undoes the parent's scroll, adds the child's left and top,
     * and preConcats the view's own transform. The result maps this view's local coordinates to
     * root coordinates. Example: a parent scrolled 10 down and a child at top 50 map local y 0 to
     * root y 40. A parent that is not a View ends the recursion.
     */
    public void concatFromRoot(View view, Matrix matrix) {
        ViewParent parent = view.getParent();
        if (parent instanceof View) {
            View parentView = (View) parent;
            concatFromRoot(parentView, matrix);
            matrix.preTranslate(-parentView.getScrollX(), -parentView.getScrollY());
        }
        matrix.preTranslate(view.getLeft(), view.getTop());

        Matrix viewMatrix = view.getMatrix();
        if (!viewMatrix.isIdentity()) {
            matrix.preConcat(viewMatrix);
        }
    }

    /**
     * Builds the reverse of concatFromRoot with post-operations in the same top-down order. It
     * adds each parent's scroll, subtracts left and top, and appends the inverse of each
     * non-identity view matrix, so the matrix maps root coordinates into this view.
     */
    public void concatToRoot(View view, Matrix matrix) {
        ViewParent parent = view.getParent();
        if (parent instanceof View) {
            View parentView = (View) parent;
            concatToRoot(parentView, matrix);
            matrix.postTranslate(parentView.getScrollX(), parentView.getScrollY());
        }
        matrix.postTranslate(-view.getLeft(), -view.getTop());

        Matrix viewMatrix = view.getMatrix();
        if (!viewMatrix.isIdentity()) {
            Matrix inverse = new Matrix();
            // A view matrix that cannot be inverted, such as a zero scale, is left out of the
            // mapping.
            if (viewMatrix.invert(inverse)) {
                matrix.postConcat(inverse);
            }
        }
    }
}
