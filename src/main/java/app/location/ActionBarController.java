/*
 * Abstract base for an action bar controller. Subclasses must supply the display options and a
 * menu refresh. Most other operations default to doing nothing, returning false or returning null,
 * and hideOnContentScroll throws unless a subclass overrides it. The nested LayoutParams carry a
 * gravity value alongside the inherited margins and read it from XML attributes when inflated. The
 * nested tab type and the adapter interface only declare accessors, and the adapter mixes spinner
 * data with listener registration, remote-call creation and message handling.
 */
package app.location;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.IInterface;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Size;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SpinnerAdapter;

import java.util.List;

public abstract class ActionBarController {
    @Deprecated
    public abstract static class ActionBarTab {

        public abstract CharSequence getContentDescription();

        public abstract View getCustomView();

        public abstract Drawable getIcon();

        public abstract CharSequence getText();
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public int gravity;

        // The given sizes are not used; the params always wrap content.
        public LayoutParams(int i, int i2) {
            // The -2 passed for both sizes is ViewGroup.LayoutParams.WRAP_CONTENT.
            super(-2, -2);
            // This constructor alone starts with a non-zero gravity, while the other three start
            // from 0.
            this.gravity = 8388627;
        }

        public LayoutParams(Context context, AttributeSet attributeSet) {
            super(context, attributeSet);
            // Gravity is reset to 0 first, so it stays 0 when the attribute is missing, matching
            // the getInt default below.
            this.gravity = 0;
            TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(attributeSet, UiComponents.Styleable.layoutAttrs);
            this.gravity = typedArrayObtainStyledAttributes.getInt(UiComponents.Styleable.layoutGravity, 0);
            // The TypedArray must be recycled after the read so the platform can reuse it.
            typedArrayObtainStyledAttributes.recycle();
        }

        /**
         * A plain ViewGroup.LayoutParams has no gravity, so gravity starts from 0 and only what
         * the superclass copies carries over.
         */
        public LayoutParams(ViewGroup.LayoutParams layoutParams) {
            super(layoutParams);
            this.gravity = 0;
        }

        /**
         * Because the argument is a MarginLayoutParams, the super call resolves to the
         * margin-copying overload, and gravity is then copied from the source.
         */
        public LayoutParams(LayoutParams layoutParams) {
            super(layoutParams);
            this.gravity = 0;
            this.gravity = layoutParams.gravity;
        }
    }

    public abstract int getDisplayOptions();

    /**
     * Returns null by default, so callers must handle null unless a subclass overrides this.
     */
    public Context getThemedContext() {
        return null;
    }

    public boolean hasExpandedActionView() {
        return false;
    }

    /**
     * Throws unless overridden, while the setter for the enable flag below is a no-op, so the base
     * class never enables this behaviour.
     */
    public void hideOnContentScroll() {
        throw new UnsupportedOperationException("Hide on content scroll is not supported in this action bar configuration.");
    }

    public boolean isHideOnContentScrollEnabled() {
        return false;
    }

    public boolean isShowing() {
        return false;
    }

    public boolean isTitleTruncated() {
        return false;
    }

    public boolean onKeyShortcut(KeyEvent keyEvent) {
        return false;
    }

    public void onConfigurationChanged(Configuration configuration) {
    }

    public abstract void refreshMenu();

    public void setBackgroundDrawable(Drawable drawable) {
    }

    public void setDisplayShowHome(boolean z) {
    }

    public void setHideOnContentScrollEnabled(boolean z) {
    }

    public void setNavigationMode(int i) {
    }

    public void setShowHideAnimationEnabled(boolean z) {
    }

    public void setWindowTitle(CharSequence charSequence) {
    }

    public boolean performShortcut(int i, KeyEvent keyEvent) {
        return false;
    }

    /**
     * Returns null by default, so no handle is produced unless a subclass overrides this.
     */
    public ModeHandle addTab(ModeHandle.Callback callback) {
        return null;
    }

    void collapseActionView() {
    }

    public interface ActionBarAdapter extends SpinnerAdapter, IInterface {
        int getCapabilities();

        int getFlags();

        List<Size> getOutputSizes();

        int getSelectedPosition();

        List<Size> getSupportedSizes();

        ItemIdentifier getItemIdentifier();

        int getMode();

        List<Size> getPreviewSizes();

        String getLabel();

        boolean isActive();

        boolean isReady();

        void setListener(UiComponents.AdapterListener listener);

        <ReqT, RespT> RemoteCall<ReqT, RespT> createCall();

        void handleMessage(Message msg);
    }
}
