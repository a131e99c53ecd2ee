/*
 * Stand-in for androidx.recyclerview's RecyclerView: a plain ViewGroup that creates and binds one row per adapter
 * item (no recycling; row i is child i), binds them again when it lays out, stacks the rows along its
 * LinearLayoutManager's orientation (set by the app or named in the layout), and hands touches to its
 * OnItemTouchListeners first, as the real list does, so a tap on a row reaches the app's listener.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.R;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {
    private Adapter adapter;
    private LayoutManager layout;
    private final List<OnItemTouchListener> touchListeners = new ArrayList<>();
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private OnItemTouchListener interceptingListener;
    private int pendingScroll = -1;
    private final List<ViewHolder> holders = new ArrayList<>();
    private boolean bindOnLayout;

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout manager a layout names (app:layoutManager, with android:orientation), as the real list reads it.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RecyclerView);
        String manager = a.getString(R.styleable.RecyclerView_layoutManager);
        // Only LinearLayoutManager is recognised; any other name leaves the list without a
        // manager, whereas the real list builds the named class by reflection.
        if (manager != null && (manager.trim().equals(LinearLayoutManager.class.getName()) || manager.trim().equals("LinearLayoutManager"))) {
            layout = new LinearLayoutManager(context, a.getInt(R.styleable.RecyclerView_android_orientation, LinearLayoutManager.VERTICAL), false);
        }
        a.recycle();
    }

    /**
     * A manager already set on another list is taken over here, whereas the real list throws
     * IllegalArgumentException.
     */
    public void setLayoutManager(LayoutManager layout) {
        this.layout = layout;
        if (layout != null) {
            layout.recyclerView = this;
        }
        requestLayout();
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.recyclerView = null;
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.recyclerView = this;
        }
        bindRows();
    }

    public void setHasFixedSize(boolean hasFixedSize) {
    }

    /**
     * Decorations are only kept: nothing offsets or draws rows with them, unlike the real list.
     */
    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
    }

    public void addOnItemTouchListener(OnItemTouchListener listener) {
        touchListeners.add(listener);
    }

    public void scrollToPosition(int position) {
        pendingScroll = position;
        requestLayout();
    }

    /** The row under (x, y), in this list's coordinates, or null. */
    public View findChildViewUnder(float x, float y) {
        x += getScrollX();
        y += getScrollY();
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (x >= child.getLeft() && x <= child.getRight() && y >= child.getTop() && y <= child.getBottom()) {
                return child;
            }
        }
        return null;
    }

    public int getChildAdapterPosition(View child) {
        return indexOfChild(child);
    }

    private void bindRows() {
        removeAllViews();
        holders.clear();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(i));
            holder.position = i;
            adapter.onBindViewHolder(holder, i);
            addView(holder.itemView);
            holders.add(holder);
        }
        // Bound again when the list next lays out, so what the app sets after this (a selected row) shows.
        bindOnLayout = true;
    }

    private boolean isVertical() {
        return !(layout instanceof LinearLayoutManager) || ((LinearLayoutManager) layout).orientation == LinearLayoutManager.VERTICAL;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        for (int i = 0; bindOnLayout && i < holders.size(); i++) {
            adapter.onBindViewHolder(holders.get(i), i);
        }
        bindOnLayout = false;
        boolean vertical = isVertical();
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int length = 0, breadth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, vertical ? widthSpec : unspecified, 0, vertical ? unspecified : heightSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            length += vertical ? h : w;
            breadth = Math.max(breadth, vertical ? w : h);
        }
        int horizontalPadding = getPaddingLeft() + getPaddingRight(), verticalPadding = getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize((vertical ? breadth : length) + horizontalPadding, widthSpec),
                resolveSize((vertical ? length : breadth) + verticalPadding, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        boolean vertical = isVertical();
        int x = getPaddingLeft(), y = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int left = x + lp.leftMargin, top = y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            if (vertical) {
                y = child.getBottom() + lp.bottomMargin;
            } else {
                x = child.getRight() + lp.rightMargin;
            }
        }
        if (pendingScroll >= 0 && pendingScroll < getChildCount()) {
            View child = getChildAt(pendingScroll);
            if (vertical) {
                scrollTo(0, Math.max(0, Math.min(child.getTop(), y + getPaddingBottom() - (b - t))));
            } else {
                scrollTo(Math.max(0, Math.min(child.getLeft(), x + getPaddingRight() - (r - l))), 0);
            }
        }
        pendingScroll = -1;
    }

    private boolean dispatchToItemTouchListeners(MotionEvent e) {
        int action = e.getActionMasked();
        if (interceptingListener != null) {
            interceptingListener.onTouchEvent(this, e);
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                interceptingListener = null;
            }
            return true;
        }
        for (OnItemTouchListener listener : touchListeners) {
            if (listener.onInterceptTouchEvent(this, e) && action != MotionEvent.ACTION_CANCEL) {
                interceptingListener = listener;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return dispatchToItemTouchListeners(e);
    }

    /**
     * Touches never scroll this list; only scrollToPosition moves it, whereas the real list
     * scrolls on drags.
     */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return dispatchToItemTouchListeners(e) || layout != null;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView recyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public long getItemId(int position) {
            return -1;
        }

        /**
         * Rows are rebuilt at once with new holders; the real list rebinds on its next layout and
         * may reuse holders.
         */
        public final void notifyDataSetChanged() {
            if (recyclerView != null) {
                recyclerView.bindRows();
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }

        public final int getAbsoluteAdapterPosition() {
            return position;
        }
    }

    public abstract static class LayoutManager {
        RecyclerView recyclerView;

        // The rows of the list it lays out (row i is child i), none before it is set on a list.
        public int getChildCount() {
            return recyclerView == null ? 0 : recyclerView.getChildCount();
        }

        public View getChildAt(int index) {
            return recyclerView == null ? null : recyclerView.getChildAt(index);
        }
    }

    public abstract static class ItemDecoration {
    }

    public interface OnItemTouchListener {
        boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e);

        void onTouchEvent(RecyclerView rv, MotionEvent e);
    }
}
