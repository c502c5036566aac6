/*
 * Draws one dot per real page of a ViewPager2 whose adapter has a duplicate page at each end, with
 * pages 0 and count-1 getting no dot. setViewPager builds the dots through rebuildDots, registers
 * pageChangeListener and replays the current page. On each page change the dot at lastPosition is
 * animated to unselected and the dot for the new page to selected. adapterDataObserver reruns
 * rebuildDots when the adapter changes. lastPosition, shared by all three, holds a dot index, or
 * -1 when no dot is selected.
 */
package com.DorvaLia.base.view.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public class InfiniteCircleIndicator extends LinearIndicatorView {
    /**
     * Assigned by setViewPager; pageChangeListener and the observer return early while it is null,
     * but rebuildDots reads it without a check.
     */
    public ViewPager2 viewPager;

    /**
     * Maps a selected page to a dot and moves the highlight there. With 6 pages there are 4 dots,
     * so selecting page 3 highlights dot 2, while pages 0 and 5 leave the highlight unchanged.
     */
    public final ViewPager2.OnPageChangeCallback pageChangeListener = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(final int i) {

            if (viewPager != null && viewPager.getAdapter() != null) {
                int itemCount = viewPager.getAdapter().getItemCount();

                if (itemCount <= 0) {
                    return;
                }
            } else {
                return;
            }

            if (i == 0 || i == (viewPager.getAdapter().getItemCount() - 1))
                return;

            final int normalizedPosition;
            if (lastPosition < i && i == 1) {
                // Move new current to first circle
                normalizedPosition = 0;
            } else {
                // Skip the leading duplicate page
                normalizedPosition = i - 1;
            }

            // Return if there's no page change
            if (lastPosition == normalizedPosition) {
                return;
            }

            // Stop current animation
            if (deselectAnimator.isRunning()) {
                // end() jumps the running animation to its final values before it is cancelled, so
                // the previous dot is not left in a half-animated state.
                deselectAnimator.end();
                deselectAnimator.cancel();
            }
            if (selectAnimator.isRunning()) {
                selectAnimator.end();
                selectAnimator.cancel();
            }

            // Change selected circle
            if (lastPosition >= 0) {
                // Reached only after some dot has been selected; lastPosition is -1 before that,
                // so there is nothing to deselect.
                View currentIndicator = getChildAt(lastPosition);
                if (currentIndicator != null) {
                    currentIndicator.setBackgroundResource(indicatorUnselectedBackgroundResId);
                    deselectAnimator.setTarget(currentIndicator);
                    deselectAnimator.start();
                }


            }
            View selectedIndicator = getChildAt(normalizedPosition);
            if (selectedIndicator != null) {
                selectedIndicator.setBackgroundResource(indicatorBackgroundResId);
                selectAnimator.setTarget(selectedIndicator);
                selectAnimator.start();
            }

            lastPosition = normalizedPosition;
        }
    };

    public final RecyclerView.AdapterDataObserver adapterDataObserver = new RecyclerView.AdapterDataObserver() {

        // Compares the adapter's raw item count with the current number of dot children and
        // rebuilds only when they differ. rebuildDots then overwrites lastPosition with the
        // current item minus one, whichever branch below ran.
        @Override
        public void a() {
            if (viewPager == null) {
                return;
            }
            final RecyclerView.Adapter adapter = viewPager.getAdapter();
            final int newCount = adapter != null ? adapter.getItemCount() : 0;
            final int currentCount = getChildCount();

            if (newCount == currentCount) {
                return;
            }

            if (lastPosition < newCount) {
                lastPosition = viewPager.getCurrentItem();
            } else {
                lastPosition = -1;
            }
            rebuildDots();
        }

        // This and each override below ignore their arguments and rerun a().
        @Override
        public void b() {
            a();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            a();
            a();
        }

        @Override
        public void d(int positionStart, int itemCount) {
            a();
        }

        @Override
        public void e(int fromPosition, int toPosition) {
            a();
        }

        @Override
        public void f(int positionStart, int itemCount) {
            a();
        }

    };

    public InfiniteCircleIndicator(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Makes the child count equal to the adapter count minus the two duplicate pages, then sets
     * every dot to its selected or unselected look without any visible animation. For example, 5
     * pages give 3 dots, and a pager with 2 or fewer pages gets none. Surplus dots are removed
     * from the end, so the remaining dots keep their indices.
     */
    public final void rebuildDots() {
        // Remove all dots if no data available
        final RecyclerView.Adapter adapter = viewPager.getAdapter();
        int itemCount = 0;
        if (adapter != null && adapter.getItemCount() > 1) {
            itemCount = adapter.getItemCount() - 2;
        }
        // Page i maps to dot i - 1, as in the page change callback.
        int currentPosition = viewPager.getCurrentItem() - 1;

        // Stop running animations
        if (immediateSelectAnimator.isRunning()) {
            immediateSelectAnimator.end();
            immediateSelectAnimator.cancel();
        }

        if (immediateDeselectAnimator.isRunning()) {
            immediateDeselectAnimator.end();
            immediateDeselectAnimator.cancel();
        }

        final int oldCount = getChildCount();
        if (itemCount < oldCount) {
            removeViews(itemCount, oldCount - itemCount);

        } else if (itemCount > oldCount) {
            int childCountDifference = itemCount - oldCount;
            final int orientation = getOrientation();
            // New dots get the configured indicator size and a margin on both sides along the
            // layout's orientation.
            for (int i = 0; i < childCountDifference; i++) {
                final View dot = new View(getContext());
                final LinearLayout.LayoutParams params = generateDefaultLayoutParams();

                params.width = indicatorWidth;
                params.height = indicatorHeight;

                if (orientation == HORIZONTAL) {
                    params.leftMargin = indicatorMargin;
                    params.rightMargin = indicatorMargin;
                } else {
                    params.topMargin = indicatorMargin;
                    params.bottomMargin = indicatorMargin;
                }

                addView(dot, params);
            }
        }

        for (int childIndex = 0; childIndex < itemCount; childIndex++) {
            final View dot = getChildAt(childIndex);
            // When the current item is 0 or the last page, currentPosition is -1 or equal to
            // itemCount and no dot matches. Each start() followed by end() applies the animator's
            // final values at once.
            if (currentPosition == childIndex) {
                dot.setBackgroundResource(indicatorBackgroundResId);
                immediateSelectAnimator.setTarget(dot);
                immediateSelectAnimator.start();
                immediateSelectAnimator.end();
            } else {
                dot.setBackgroundResource(indicatorUnselectedBackgroundResId);
                immediateDeselectAnimator.setTarget(dot);
                immediateDeselectAnimator.start();
                immediateDeselectAnimator.end();
            }
        }
        // lastPosition holds the dot index, not the raw pager index.
        lastPosition = currentPosition;
    }

    /**
     * setViewPager does not register this observer, so the caller must attach it to the adapter
     * for the dots to follow data changes.
     */
    public RecyclerView.AdapterDataObserver getAdapterDataObserver() {
        return adapterDataObserver;
    }

    /**
     * Unregistering before registering keeps repeated calls from adding the callback twice. A null
     * pager or a pager without an adapter is stored, but no dots are built.
     */
    public void setViewPager(final ViewPager2 viewPager) {
        this.viewPager = viewPager;
        if (viewPager != null && viewPager.getAdapter() != null) {
            lastPosition = -1;
            rebuildDots();

            viewPager.unregisterOnPageChangeCallback(pageChangeListener);
            viewPager.registerOnPageChangeCallback(pageChangeListener);
            // Replays the current page through the callback. rebuildDots already highlighted the
            // dot for the current page, so pager item 2 lights dot 1 and this call leaves it there.
            pageChangeListener.onPageSelected(viewPager.getCurrentItem());
        }
    }

}
