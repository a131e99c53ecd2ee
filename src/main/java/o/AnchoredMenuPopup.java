/*
 * Shows a menu's items in a drop-down list popup anchored to a view, and closes itself when the
 * anchor goes away. addMenuProvider() needs an anchor set beforehand; it wires the popup's dismiss
 * and item-click listeners, adds a global-layout listener to the anchor's view tree and an
 * attach-state listener to the anchor, measures the content width once, and shows the list. On
 * each layout pass while showing, the layout listener either calls the popup's addMenuProvider()
 * again or closes the menu when the anchor is hidden. onDismiss() undoes both registrations and
 * then tells any outside dismiss listener. A submenu opens in a separate helper placed at this
 * popup's offsets.
 */
package o;

import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.lang.ref.WeakReference;

final class AnchoredMenuPopup extends attachBaseContext implements PopupWindow.OnDismissListener, AdapterView.OnItemClickListener, View.OnKeyListener
{
    private static final int ITEM_LAYOUT = 2131558419;
    /**
     * Anchor captured when the popup is shown. The listeners and onDismiss() use it, while anchor
     * may be replaced later through read(View).
     */
    View anchorView;
    private View anchor;
    private getDelegate.IconCompatParcelizer callback;
    private final Context context;
    private int contentWidth;
    /**
     * Cleared by _access$001_2 whenever the menu changes, so the next show measures the width
     * again.
     */
    private boolean contentWidthMeasured;
    private int gravity;
    private boolean hasHeader;
    private final initDelegate menu;
    private final setHasDecor menuAdapter;
    private final boolean overflowOnly;
    private final int popupStyleAttr;
    private final int popupStyleRes;
    private final int popupWidth;
    /**
     * Set only in onDismiss() and never cleared here. After a dismissal IconCompatParcelizer()
     * reports false, and addMenuProvider() throws instead of showing again.
     */
    private boolean dismissed;
    /**
     * Outside listener told after this popup's own cleanup. It is moved to a submenu helper, and
     * cleared here, when a submenu opens.
     */
    private PopupWindow.OnDismissListener dismissListener;
    final setCustomView popup;
    /**
     * Observer the layout listener was added to. Null means no listener is registered, which is
     * how addMenuProvider() avoids adding it twice.
     */
    ViewTreeObserver treeObserver;
    final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
    private final View.OnAttachStateChangeListener attachStateListener;
    
    public AnchoredMenuPopup(final Context context, final initDelegate menu, final View anchor, final int popupStyleAttr, final int popupStyleRes, final boolean overflowOnly) {
        this.globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public final void onGlobalLayout() {
                // Acts only while showing and while the popup's
                // getDefaultViewModelCreationExtras() is false. If the anchor is null or not
                // shown, the menu is closed through write() instead.
                if (AnchoredMenuPopup.this.IconCompatParcelizer() && !AnchoredMenuPopup.this.popup.getDefaultViewModelCreationExtras()) {
                    final View anchorView = AnchoredMenuPopup.this.anchorView;
                    if (anchorView != null && anchorView.isShown()) {
                        AnchoredMenuPopup.this.popup.addMenuProvider();
                    }
                    else {
                        AnchoredMenuPopup.this.write();
                    }
                }
            }
        };
        this.attachStateListener = new View.OnAttachStateChangeListener() {
            @Override
            public final void onViewAttachedToWindow(final View view) {
            }
            
            @Override
            public final void onViewDetachedFromWindow(final View view) {
                if (AnchoredMenuPopup.this.treeObserver != null) {
                    // A ViewTreeObserver can stop being alive when the hierarchy changes, and
                    // removing a listener from a dead one throws. So a current observer is taken
                    // from the detached view first.
                    if (!AnchoredMenuPopup.this.treeObserver.isAlive()) {
                        AnchoredMenuPopup.this.treeObserver = view.getViewTreeObserver();
                    }
                    AnchoredMenuPopup.this.treeObserver.removeGlobalOnLayoutListener(AnchoredMenuPopup.this.globalLayoutListener);
                }
                // The listener removes itself after handling one detach.
                view.removeOnAttachStateChangeListener(this);
            }
        };
        this.gravity = 0;
        this.context = context;
        this.menu = menu;
        this.overflowOnly = overflowOnly;
        this.menuAdapter = new setHasDecor(menu, LayoutInflater.from(context), overflowOnly, 2131558419);
        this.popupStyleAttr = popupStyleAttr;
        this.popupStyleRes = popupStyleRes;
        final Resources resources = context.getResources();
        // Width limit handed to the content-width measurement: the larger of half the screen width
        // and a dimension resource. For example, a 1080 px screen and a 560 px dimension give
        // max(540, 560) = 560.
        this.popupWidth = Math.max(resources.getDisplayMetrics().widthPixels / 2, resources.getDimensionPixelSize(2131165967));
        this.anchor = anchor;
        this.popup = new setCustomView(context, null, popupStyleAttr, popupStyleRes);
        // Only a weak reference is registered with the menu, so the menu's list does not by itself
        // keep this popup reachable.
        menu.addOnMultiWindowModeChangedListener.add(new WeakReference(this));
        this.RemoteActionCompatParcelizer(context, menu);
        menu.addContentView = true;
    }
    
    @Override
    public final void read(final boolean forceShowIcon) {
        this.menuAdapter.read = forceShowIcon;
    }
    
    @Override
    public final void RemoteActionCompatParcelizer(final int gravity) {
        this.gravity = gravity;
    }
    
    @Override
    public final void addMenuProvider() {
        // If already showing, this returns at once. Otherwise it shows only when not dismissed and
        // an anchor is set; every other case ends in the IllegalStateException below.
        boolean shown = this.IconCompatParcelizer();
        final boolean notShown = false;
        if (!shown) {
            shown = notShown;
            if (!this.dismissed) {
                final View anchor = this.anchor;
                if (anchor != null) {
                    this.anchorView = anchor;
                    this.popup.RemoteActionCompatParcelizer((PopupWindow.OnDismissListener)this);
                    this.popup.RemoteActionCompatParcelizer((AdapterView.OnItemClickListener)this);
                    this.popup.write(true);
                    final View anchorView = this.anchorView;
                    // Only the first show adds the layout listener. Later shows just refresh the
                    // observer reference, because treeObserver stays non-null until onDismiss().
                    final boolean addListener = this.treeObserver == null;
                    final ViewTreeObserver viewTreeObserver = this.treeObserver = anchorView.getViewTreeObserver();
                    if (addListener) {
                        viewTreeObserver.addOnGlobalLayoutListener(this.globalLayoutListener);
                    }
                    anchorView.addOnAttachStateChangeListener(this.attachStateListener);
                    this.popup.read(anchorView);
                    this.popup.addOnContextAvailableListener(this.gravity);
                    // The measured width is cached across shows and redone only after
                    // _access$001_2 clears the flag.
                    if (!this.contentWidthMeasured) {
                        this.contentWidth = IconCompatParcelizer(this.menuAdapter, null, this.context, this.popupWidth);
                        this.contentWidthMeasured = true;
                    }
                    this.popup.read(this.contentWidth);
                    this.popup.addMenuProvider(2);
                    this.popup.RemoteActionCompatParcelizer(this.addMenuProvider);
                    // The list view is fetched only after this first call. The header and the
                    // adapter are attached before the second call.
                    this.popup.addMenuProvider();
                    final ListView listView = this.popup.a_();
                    listView.setOnKeyListener(this);
                    // A disabled, non-selectable title header is added only when enabled through
                    // RemoteActionCompatParcelizer(boolean) and the menu's addMenuProvider text is
                    // non-null.
                    if (this.hasHeader && this.menu.addMenuProvider != null) {
                        final FrameLayout frameLayout = (FrameLayout)LayoutInflater.from(this.context).inflate(2131558418, listView, false);
                        final TextView textView = (TextView)frameLayout.findViewById(android.R.id.title);
                        if (textView != null) {
                            textView.setText(this.menu.addMenuProvider);
                        }
                        frameLayout.setEnabled(false);
                        listView.addHeaderView(frameLayout, null, false);
                    }
                    this.popup.write(this.menuAdapter);
                    this.popup.addMenuProvider();
                    shown = true;
                }
            }
        }
        else {
            shown = true;
        }
        if (shown) {
            return;
        }
        throw new IllegalStateException("StandardMenuPopup cannot be used without an anchor");
    }
    
    @Override
    public final void write() {
        // Forwards to the popup only while showing, so calling it on a closed or dismissed popup
        // does nothing.
        if (this.IconCompatParcelizer()) {
            this.popup.write();
        }
    }
    
    @Override
    public final boolean IconCompatParcelizer() {
        // Showing means not yet dismissed and the wrapped popup reports true.
        return !this.dismissed && this.popup.IconCompatParcelizer();
    }
    
    @Override
    public final void onDismiss() {
        // Marked dismissed first, so IconCompatParcelizer() turns false and the layout listener
        // stops acting during the cleanup below.
        this.dismissed = true;
        this.menu.close();
        if (this.treeObserver != null) {
            // Same dead-observer rule as on detach. Nulling treeObserver afterwards records that
            // no layout listener is registered.
            if (!this.treeObserver.isAlive()) {
                this.treeObserver = this.anchorView.getViewTreeObserver();
            }
            this.treeObserver.removeGlobalOnLayoutListener(this.globalLayoutListener);
            this.treeObserver = null;
        }
        this.anchorView.removeOnAttachStateChangeListener(this.attachStateListener);
        final PopupWindow.OnDismissListener dismissListener = this.dismissListener;
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }
    
    @Override
    public final void _access$001_2(final boolean b) {
        // The boolean is not used. Any change invalidates the cached width, and the adapter is
        // told to rebuild its rows.
        this.contentWidthMeasured = false;
        if (this.menuAdapter != null) {
            this.menuAdapter.notifyDataSetChanged();
        }
    }
    
    @Override
    public final void _access$001_3(final getDelegate.IconCompatParcelizer callback) {
        this.callback = callback;
    }
    
    @Override
    public final boolean IconCompatParcelizer(final getMenuInflater subMenu) {
        // Submenus without visible items are declined. Otherwise a helper is built on the current
        // anchor view with the same style and overflow settings, and it receives the callback and
        // the icon flag.
        if (!subMenu.hasVisibleItems()) {
            return false;
        }
        final findViewById helper = new findViewById(this.context, subMenu, this.anchorView, this.overflowOnly, this.popupStyleAttr, this.popupStyleRes);
        final getDelegate.IconCompatParcelizer callback = helper.IconCompatParcelizer = this.callback;
        if (helper.write != null) {
            helper.write._access$001_3(callback);
        }
        final boolean forceShowIcon = helper.access$001 = attachBaseContext.IconCompatParcelizer((initDelegate)subMenu);
        if (helper.write != null) {
            helper.write.read(forceShowIcon);
        }
        // The outside dismiss listener is handed to the helper and cleared here, so this popup's
        // own dismissal no longer reports to it.
        helper.RemoteActionCompatParcelizer = this.dismissListener;
        this.dismissListener = null;
        this.menu.IconCompatParcelizer(false);
        int n = this.popup._access$001_4();
        final int initViewTreeOwners = this.popup.initViewTreeOwners();
        // Relative gravity is resolved with the layout direction from
        // requestPermissions.addOnNewIntentListener(anchor). When the horizontal part is RIGHT
        // (mask 0x7 equals 0x5), the offset moves by the anchor width; for example, offset 10 with
        // a 200 px anchor gives 210.
        if ((Gravity.getAbsoluteGravity(this.gravity, requestPermissions.addOnNewIntentListener(this.anchor)) & 0x7) == 0x5) {
            n += this.anchor.getWidth();
        }
        boolean shown;
        // Counts as shown if the helper's popup is already showing, or if the helper has a read
        // view to show at. Only then is the callback told of the submenu and true returned.
        if (helper.write != null && helper.write.IconCompatParcelizer()) {
            shown = true;
        }
        else if (helper.read != null) {
            helper.IconCompatParcelizer(n, initViewTreeOwners, true, true);
            shown = true;
        }
        else {
            shown = false;
        }
        if (shown) {
            if (this.callback != null) {
                this.callback.IconCompatParcelizer(subMenu);
            }
            return true;
        }
        return false;
    }
    
    @Override
    public final void _access$001_4(final initDelegate closedMenu, final boolean b) {
        // Close events for any other menu are ignored. For its own menu, this closes the popup and
        // forwards the event to the callback.
        if (closedMenu != this.menu) {
            return;
        }
        this.write();
        if (this.callback != null) {
            this.callback.RemoteActionCompatParcelizer(closedMenu, b);
        }
    }
    
    @Override
    public final void write(final initDelegate closedMenu) {
    }
    
    @Override
    public final void read(final View anchor) {
        this.anchor = anchor;
    }
    
    @Override
    public final boolean onKey(final View view, final int n, final KeyEvent keyEvent) {
        // Releasing the menu key (ACTION_UP, KEYCODE_MENU) closes the popup and consumes the
        // event. Other keys return false and stay unhandled here.
        if (keyEvent.getAction() == 1 && n == 82) {
            this.write();
            return true;
        }
        return false;
    }
    
    @Override
    public final void read(final PopupWindow.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }
    
    @Override
    public final ListView a_() {
        return this.popup.a_();
    }
    
    @Override
    public final void read(final int n) {
        this.popup.IconCompatParcelizer(n);
    }
    
    @Override
    public final void IconCompatParcelizer(final int n) {
        this.popup.RemoteActionCompatParcelizer(n);
    }
    
    @Override
    public final void RemoteActionCompatParcelizer(final boolean hasHeader) {
        this.hasHeader = hasHeader;
    }
    
    @Override
    public final boolean _access$001() {
        return false;
    }
}
