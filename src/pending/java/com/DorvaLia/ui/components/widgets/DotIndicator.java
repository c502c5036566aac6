/*
 * Shows a row of dot views that marks which page of a ViewPager2 is current. The constructor reads
 * the dot count, size, spacing and two drawables from XML attributes and builds the dots.
 * setViewPager2 sizes the row to the adapter's item count and registers adapterObserver and
 * pageListener. adapterObserver rebuilds the row when the item count stops matching the number of
 * child views, and pageListener moves the filled dot. The dots list and the child views are kept
 * in the same order, so selectedIndex indexes both. Attaching to and detaching from the window
 * re-registers and unregisters the adapter observer.
 */
package com.DorvaLia.ui.components.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.DorvaLia.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.Iterator;

import unnamed.StyleableAttrs;

import views.DotView;

public class DotIndicator extends LinearLayout {
    /**
     * Index into dots of the one enabled (filled) dot; setSelected disables the old dot before it
     * enables the new one.
     */
    public int selectedIndex = 0;
    public ViewPager2 pager;
    public int dotCount;
    public int dotSize;
    public int dotSpacing;
    public int emptyDotRes;
    public int filledDotRes;
    /**
     * Holds DotView items in the same order as the child views; addDots appends to it and
     * rebuildDots clears it together with the children.
     */
    public ArrayList dots;
    public boolean animated = true;

    public DotIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_dot_indicator, this);
        if (attrs != null) {
            TypedArray styled = context.obtainStyledAttributes(attrs, StyleableAttrs.DOT_INDICATOR);
            dotCount = styled.getInt(1, 0);
            dotSize = styled.getDimensionPixelSize(3, 0);
            dotSpacing = styled.getDimensionPixelOffset(2, 0);
            emptyDotRes = styled.getResourceId(0, R.drawable.empty_circle);
            filledDotRes = styled.getResourceId(4, R.drawable.filled_circle);
            // The product is zero when either the count or the size is zero, so a row with no dot
            // size builds no dots: a count of 5 with a size of 0 gives 0.
            if (dotCount * dotSize == 0) {
                dotCount = 0;
            }
            styled.recycle();
        } else {
            dotCount = 0;
        }
        // The list must exist before addDots, which appends to it.
        dots = new ArrayList();
        addDots(context);
    }

    public final void addDots(Context context) {
        try {
            // Stops before the build, so an empty row never reaches dots.get(selectedIndex) on an
            // empty list.
            if (dotCount <= 0) {
                return;
            }
            for (int index = 0; index < dotCount; index++) {
                DotView dotView = new DotView(context, emptyDotRes, filledDotRes);
                dotView.setAnimated(animated);
                LayoutParams params = new LayoutParams(dotSize, dotSize);
                // The last dot gets no right margin, so 3 dots with a spacing of 8 px have 16 px
                // of gaps in total, not 24.
                params.rightMargin = index < dotCount - 1 ? dotSpacing : 0;
                dotView.setLayoutParams(params);
                dots.add(dotView);
            }
            // Children are added only after the list is complete, so child index i matches list
            // index i.
            Iterator it = dots.iterator();
            while (it.hasNext()) {
                addView((View) it.next());
            }
            ((DotView) dots.get(selectedIndex)).setEnabled(true);
        } catch (Exception e) {
            // Errors are recorded in Crashlytics rather than thrown, and the row keeps whatever
            // was added before the failure.
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Clears both the list and the child views so they stay the same length. selectedIndex is
     * kept when below newCount, and otherwise moved to the last new dot.
     */
    public final void rebuildDots(int newCount) {
        dotCount = 0;
        dots.clear();
        removeAllViews();
        dotCount = newCount;
        // With selectedIndex 4 and newCount 3 the index becomes 2; with newCount 0 it becomes 0.
        if (selectedIndex >= newCount) {
            selectedIndex = Math.max(0, newCount - 1);
        }
        addDots(getContext());
    }

    public int getDotCount() {
        return dotCount;
    }

    public int getSelectedPosition() {
        return selectedIndex;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Unregistering first keeps a re-attach from registering the same observer twice. The
        // exception is swallowed because the observer may not be registered yet.
        if (pager != null && pager.getAdapter() != null) {
            try {
                RecyclerView.AdapterDataObserver oldObserver = adapterObserver;
                pager.getAdapter().unregisterAdapterDataObserver(oldObserver);
            } catch (Exception e) {
            }
            pager.getAdapter().registerAdapterDataObserver(adapterObserver);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pairs with onAttachedToWindow, so a detached indicator gets no adapter callbacks.
        if (pager != null && pager.getAdapter() != null) {
            pager.getAdapter().unregisterAdapterDataObserver(adapterObserver);
        }
    }

    public void setAnimated(boolean animated) {
        // The value is also kept for dots that addDots creates later.
        this.animated = animated;
        Iterator it = dots.iterator();
        while (it.hasNext()) {
            ((DotView) it.next()).setAnimated(animated);
        }
    }

    public void setSelected(int position) {
        // Positions at or above dotCount are ignored. A negative position reaches dots.get, which
        // throws IndexOutOfBoundsException, and that is handled below.
        if (position >= dotCount) {
            return;
        }
        try {
            ((DotView) dots.get(selectedIndex)).setEnabled(false);
            ((DotView) dots.get(position)).setEnabled(true);
            // The index is updated only after both dots have changed state.
            selectedIndex = position;
        } catch (IndexOutOfBoundsException e) {
            // Only the index is reset to 0 here; the dot views keep whatever state they had when
            // the exception was thrown.
            if (!dots.isEmpty()) {
                selectedIndex = 0;
            }
        } catch (Exception e2) {
            FirebaseCrashlytics.getInstance().recordException(e2);
        }
    }

    public void setViewPager2(ViewPager2 pager) {
        this.pager = pager;
        if (pager != null && pager.getAdapter() != null) {
            // Reset before the rebuild so addDots enables dot 0, which matches the starting state
            // that pageListener compares against.
            selectedIndex = 0;
            rebuildDots(pager.getAdapter().getItemCount());
            pager.getAdapter().registerAdapterDataObserver(adapterObserver);
            pager.unregisterOnPageChangeCallback(pageListener);
            // Unregistering before registering keeps repeated calls from adding the callback
            // twice.
            pager.registerOnPageChangeCallback(pageListener);
            // Syncs with the pager: at page 2 of 5, dot 2 is enabled and dot 0 is disabled. At
            // page 0 the listener skips, because dot 0 is already selected.
            pageListener.onPageSelected(pager.getCurrentItem());
        }
    }

    /**
     * Sends every adapter change through onDataSetChanged, which rebuilds the row only when the
     * size differs.
     */
    public final RecyclerView.AdapterDataObserver adapterObserver = new RecyclerView.AdapterDataObserver() {
        private void onDataSetChanged() {
            ViewPager2 pager = DotIndicator.this.pager;
            if (pager == null) {
                return;
            }
            int count = 0;
            if (pager.getAdapter() != null) {
                count = pager.getAdapter().getItemCount();
            }
            // Compares against the child count: 5 items and 5 children means nothing is done.
            // Inserting one item gives 6, so the row is rebuilt and the current selection is kept.
            if (count == DotIndicator.this.getChildCount()) {
                return;
            }
            DotIndicator.this.rebuildDots(count);
        }

        @Override
        public void onChanged() {
            onDataSetChanged();
        }

        @Override
        public void onStateRestorationPolicyChanged() {
            onDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            onDataSetChanged();
            onDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            onDataSetChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onDataSetChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onDataSetChanged();
        }
    };

    public final ViewPager2.OnPageChangeCallback pageListener = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            // Skips the position already selected and adapters whose getItemCount() is not positive.
            if (position != DotIndicator.this.selectedIndex && DotIndicator.this.pager.getAdapter() != null && DotIndicator.this.pager.getAdapter().getItemCount() > 0) {
                DotIndicator.this.setSelected(position);
            }
        }
    };
}
