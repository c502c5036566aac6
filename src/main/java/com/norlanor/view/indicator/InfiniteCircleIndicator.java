/*
 * Dot indicator for a ViewPager2 whose first and last adapter pages get no dot, so adapter page p
 * maps to dot p - 1 and n items give n - 2 dots. setViewPager moves the page listener to the new
 * pager and builds the dots; updateIndicators adds or removes dot views to match the count and
 * paints them instantly, while PageChangeListener animates between the old and new dot. This class
 * never registers adapterDataObserver itself; it is handed out by getAdapterDataObserver so
 * adapter count changes can rebuild the dots.
 */
package com.norlanor.view.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public class InfiniteCircleIndicator extends BaseCircleIndicator {
    public ViewPager2 viewPager;
    public final AdapterDataChangeObserver adapterDataObserver = new AdapterDataChangeObserver();
    public final PageChangeListener pageChangeListener = new PageChangeListener();

    public InfiniteCircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Needs a non-null viewPager. E.g. 5 adapter items give 3 dots and current item 2 selects dot
     * 1; 0 or 1 items give no dots.
     */
    public final void updateIndicators() {
        RecyclerView.Adapter adapter = viewPager.getAdapter();
        int itemCount = 0;
        if (adapter != null && adapter.getItemCount() > 1) {
            itemCount = adapter.getItemCount() - 2;
        }
        // Adapter page p maps to dot p - 1.
        int currentItem = viewPager.getCurrentItem() - 1;

        int currentChildCount = this.getChildCount();

        // Running instant animators are finished and stopped before the loop below retargets them.
        if (instantSelectAnimator.isRunning()) {
            instantSelectAnimator.end();
            instantSelectAnimator.cancel();
        }
        if (instantDeselectAnimator.isRunning()) {
            instantDeselectAnimator.end();
            instantDeselectAnimator.cancel();
        }

        if (itemCount < currentChildCount) {
            // Drops trailing dots, e.g. 5 children for 3 dots removes children 3 and 4.
            removeViews(itemCount, currentChildCount - itemCount);
        } else if (itemCount > currentChildCount) {
            int addCount = itemCount - currentChildCount;
            int orientation = getOrientation();
            for (int i = 0; i < addCount; i++) {
                View view = new View(getContext());
                LinearLayout.LayoutParams params = generateDefaultLayoutParams();
                params.width = dotWidth;
                params.height = dotHeight;
                // Margins go on both sides along the layout direction, so neighbouring dots end up
                // 2 × margin apart.
                if (orientation == HORIZONTAL) {
                    params.leftMargin = margin;
                    params.rightMargin = margin;
                } else {
                    params.topMargin = margin;
                    params.bottomMargin = margin;
                }
                addView(view, params);
            }
        }

        for (int i = 0; i < itemCount; ++i) {
            View indicator = getChildAt(i);
            if (currentItem == i) {
                indicator.setBackgroundResource(selectedDrawable);
                instantSelectAnimator.setTarget(indicator);
                // Starting and ending at once applies the animator's final values to this dot
                // before it is retargeted to the next.
                instantSelectAnimator.start();
                instantSelectAnimator.end();
            } else {
                indicator.setBackgroundResource(unselectedDrawable);
                instantDeselectAnimator.setTarget(indicator);
                instantDeselectAnimator.start();
                instantDeselectAnimator.end();
            }
        }
        // Falls outside the dot range on the first or last adapter page, e.g. -1 on page 0.
        currentPosition = currentItem;
    }

    public RecyclerView.AdapterDataObserver getAdapterDataObserver() {
        return adapterDataObserver;
    }

    public void setViewPager(ViewPager2 viewPager) {
        if (this.viewPager != null) {
            this.viewPager.unregisterOnPageChangeCallback(pageChangeListener);
        }
        this.viewPager = viewPager;
        if (viewPager != null) {
            // Without an adapter, no dots are built and the page listener is not registered on the
            // new pager.
            if (viewPager.getAdapter() != null) {
                currentPosition = -1;
                updateIndicators();
                // Unregistering first keeps the listener from being added twice to the same pager.
                this.viewPager.unregisterOnPageChangeCallback(pageChangeListener);
                this.viewPager.registerOnPageChangeCallback(pageChangeListener);
                // Replays the current page; this returns early because updateIndicators has
                // already selected that dot or the page has none.
                pageChangeListener.onPageSelected(this.viewPager.getCurrentItem());
            }
        }
    }

    private class AdapterDataChangeObserver extends RecyclerView.AdapterDataObserver {
        public AdapterDataChangeObserver() {}

        @Override
        public final void onChanged() {
            // Returns early when the number of dots the adapter needs equals the current number of
            // child views. Otherwise it rebuilds the dots.
            if (viewPager != null) {
                RecyclerView.Adapter adapter = viewPager.getAdapter();
                // Same count rule as updateIndicators: n items give n - 2 dots, and 0 or 1 give
                // none.
                int newCount = adapter == null || adapter.getItemCount() <= 1 ? 0 : adapter.getItemCount() - 2;
                if (newCount == getChildCount()) {
                    return;
                }
                currentPosition = currentPosition < newCount ? viewPager.getCurrentItem() : -1;
                updateIndicators();
            }
        }

        @Override
        public final void onStateRestorationPolicyChanged() {
            onChanged();
        }

        @Override
        public final void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            onChanged();
            onChanged();
        }

        @Override
        public final void onItemRangeChanged(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public final void onItemRangeInserted(int fromPosition, int toPosition) {
            onChanged();
        }

        @Override
        public final void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }
    }

    private class PageChangeListener extends ViewPager2.OnPageChangeCallback {
        PageChangeListener() {}

        @Override
        public final void onPageSelected(int position) {
            if (viewPager != null && viewPager.getAdapter() != null) {
                int itemCount = viewPager.getAdapter().getItemCount();
                // The first and last pages are wrap-around copies and have no dot of their own.
                if (itemCount <= 0 || position == 0 || position == itemCount - 1) {
                    return;
                }

                // Both branches give position - 1, so page 1 is always dot 0 and page 3 is dot 2.
                position = currentPosition < position && position == 1 ? 0 : position - 1;

                // Reselecting the current dot does nothing.
                if (currentPosition == position) {
                    return;
                }

                // Any transition in progress is jumped to its end and stopped before the animators
                // are retargeted.
                if (deselectAnimator.isRunning()) {
                    deselectAnimator.end();
                    deselectAnimator.cancel();
                }
                if (selectAnimator.isRunning()) {
                    selectAnimator.end();
                    selectAnimator.cancel();
                }

                // -1 means no dot was selected, so only the new dot animates.
                if (currentPosition >= 0) {
                    View currentSelectedIndicator = getChildAt(currentPosition);
                    // getChildAt returns null when currentPosition is past the last dot, e.g.
                    // after dots were removed.
                    if (currentSelectedIndicator != null) {
                        currentSelectedIndicator.setBackgroundResource(unselectedDrawable);
                        deselectAnimator.setTarget(currentSelectedIndicator);
                        deselectAnimator.start();
                    }
                }

                View newSelectedIndicator = getChildAt(position);
                if (newSelectedIndicator != null) {
                    newSelectedIndicator.setBackgroundResource(selectedDrawable);
                    selectAnimator.setTarget(newSelectedIndicator);
                    selectAnimator.start();
                }
                currentPosition = position;
            }
        }
    }
}
