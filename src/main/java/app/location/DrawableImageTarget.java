/*
 * Image target that shows a loaded drawable in its ImageView.
 */
package app.location;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public final class DrawableImageTarget extends ImageTarget {
    @Override
    protected final void applyResource(Object obj) {
        // The resource must be a Drawable; any other type makes this cast throw
        // ClassCastException.
        Drawable drawable = (Drawable) obj;
        ((ImageView) this.view).setImageDrawable(drawable);
    }

    public DrawableImageTarget(ImageView imageView) {
        super(imageView);
    }
}
