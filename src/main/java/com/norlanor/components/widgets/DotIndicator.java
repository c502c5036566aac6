/*
 * Shows a horizontal row of dots, one per page, and marks the current page of a ViewPager2. The
 * constructor builds the first dots from styled attributes; rebuildDots clears them and builds a
 * new set. setViewPager2 connects two listeners. An adapter observer calls rebuildDots when the
 * item count changes, and a page-change callback calls setSelected. A dot is marked by
 * setEnabled(true), and selectedPosition, the index of that dot, goes back to 0 on every rebuild.
 */
package com.norlanor.components.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.DorvaLia.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.Iterator;

import unnamed.IndicatorDotView;
import unnamed.ProfileBadgeViewStyleable;

public class DotIndicator extends LinearLayout {
	/**
	 * Number of dots to build. addDots reads it, so rebuildDots sets it before calling addDots.
	 */
	public int dotCount = 0;
	public final ArrayList<IndicatorDotView> dots;
	public int selectedPosition = 0;
	public int emptyDrawableRes;
	public int filledDrawableRes;
	public int dotSize;
	public int dotSpacing;
	public boolean animated = true;

	public ViewPager2 viewPager;
	private RecyclerView.Adapter<?> observedAdapter;

	/**
	 * Every adapter event ends in onChanged. It compares the adapter's item count with
	 * getChildCount rather than with dots, so any child that is not a dot also affects whether a
	 * rebuild runs. An update that keeps the same count keeps the current selection.
	 */
	public final RecyclerView.AdapterDataObserver adapterObserver =
			new RecyclerView.AdapterDataObserver() {
				@Override
				public final void onChanged() {
					if (DotIndicator.this.viewPager != null) {
						int newCount;
						if (DotIndicator.this.viewPager.getAdapter() != null) {
							newCount = DotIndicator.this.viewPager.getAdapter().getItemCount();
						} else {
							newCount = 0;
						}

						// Example: the pager has 3 dots and the adapter grows to 5 items, so the
						// counts differ and 5 new dots are built with the first one selected.
						if (newCount != DotIndicator.this.getChildCount()) {
							DotIndicator.this.rebuildDots(newCount);
						}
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
				public final void onItemRangeInserted(int positionStart, int itemCount) {
					onChanged();
				}

				@Override
				public final void onItemRangeRemoved(int positionStart, int itemCount) {
					onChanged();
				}
			};

	public final ViewPager2.OnPageChangeCallback pageListener =
			new ViewPager2.OnPageChangeCallback() {
				@Override
				public final void onPageSelected(int position) {
					// The callback is only registered on a pager passed to setViewPager2, so
					// viewPager is set here. A repeat of the current position, or an empty
					// adapter, is ignored.
					if (position != DotIndicator.this.selectedPosition
							&& DotIndicator.this.viewPager.getAdapter() != null
							&& DotIndicator.this.viewPager.getAdapter().getItemCount() > 0) {
						DotIndicator.this.setSelected(position);
					}
				}
			};

	public DotIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflate(context, R.layout.view_dot_indicator, this);
		if (attrs != null) {
			TypedArray attributes = context.obtainStyledAttributes(attrs, ProfileBadgeViewStyleable.dotIndicatorAttrs);
			this.dotCount = attributes.getInt(R.styleable.DotIndicator_dotCount, 0);
			this.dotSize = attributes.getDimensionPixelSize(R.styleable.DotIndicator_dotSize, 0);
			this.dotSpacing = attributes.getDimensionPixelOffset(R.styleable.DotIndicator_dotSpacing, 0);
			this.emptyDrawableRes = attributes.getResourceId(R.styleable.DotIndicator_dotEmptyDrawable, R.drawable.empty_circle);
			this.filledDrawableRes = attributes.getResourceId(R.styleable.DotIndicator_dotFilledDrawable, R.drawable.filled_circle);

			// If either the count or the size is zero, no dots are built. For example, dotCount 3
			// with dotSize 0 gives 0 dots.
			if (this.dotCount * this.dotSize == 0) {
				this.dotCount = 0;
			}

			attributes.recycle();
		}

		this.dots = new ArrayList();
		this.addDots(context);
	}

	public final void addDots(Context context) {
        try {
            // Dots are square, dotSize by dotSize, and every dot except the last gets dotSpacing
            // as a right margin. With 3 dots and a spacing of 8 px the margins are 8, 8 and 0.
            if (dotCount <= 0) return;
            for (int i = 0; i < this.dotCount; i++) {
				IndicatorDotView dot = new IndicatorDotView(context, this.emptyDrawableRes, this.filledDrawableRes);
				dot.setAnimated(animated);
                LayoutParams params = new LayoutParams(this.dotSize, this.dotSize);
                if (i < dotCount - 1) {
                    params.rightMargin = this.dotSpacing;
                } else {
                    params.rightMargin = 0;
                }
				dot.setLayoutParams(params);
				this.dots.add(dot);
			}

			Iterator dotIterator = this.dots.iterator();

			while (dotIterator.hasNext()) {
				IndicatorDotView dot = (IndicatorDotView) dotIterator.next();
				this.addView(dot);
			}

			// If selectedPosition is outside the new list, get throws. That exception, like any
			// other failure here, is sent to Crashlytics and not rethrown.
			this.dots.get(this.selectedPosition).setEnabled(true);
		} catch (Exception e) {
			FirebaseCrashlytics.getInstance().recordException(e);
		}
	}

    public final void rebuildDots(int newCount) {
        // The old dots are dropped, both from the list and as child views, before the new count is
        // built. The selection is reset so that index 0 is the dot that addDots enables.
        this.dotCount = 0;
        this.dots.clear();
        this.removeAllViews();
        this.dotCount = newCount;
        this.selectedPosition = 0;
        this.addDots(this.getContext());
    }

	public int getDotCount() {
		return this.dotCount;
	}

	public int getSelectedPosition() {
		return this.selectedPosition;
	}

	/**
	 * The flag is kept for dots built later and is also pushed to every existing dot.
	 */
	public void setAnimated(boolean animated) {
		this.animated = animated;

		for (IndicatorDotView dot : this.dots) {
			dot.setAnimated(animated);
		}

	}

	public void setSelected(int position) {
		// Positions at or above dotCount are ignored. Example: with 4 dots and dot 1 selected,
		// setSelected(3) disables dot 1, enables dot 3 and stores 3. A negative position throws
		// IndexOutOfBoundsException; then the stored index becomes 0 if dots exist.
		if (position < this.dotCount) {
			try {
				this.dots.get(this.selectedPosition).setEnabled(false);
				this.dots.get(position).setEnabled(true);
				this.selectedPosition = position;
			} catch (IndexOutOfBoundsException ignore) {
				if (!this.dots.isEmpty()) {
					this.selectedPosition = 0;
				}
			} catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
		}

	}

	public void setViewPager2(ViewPager2 pager) {
		// Both listeners are detached from the old pager and adapter first, so the old pager can
		// no longer change these dots. With a null pager or a null adapter the method stops after
		// this, and the existing dots stay as they are.
		if (this.viewPager != null) {
			this.viewPager.unregisterOnPageChangeCallback(this.pageListener);
		}
		if (this.observedAdapter != null) {
			this.observedAdapter.unregisterAdapterDataObserver(this.adapterObserver);
			this.observedAdapter = null;
		}
		this.viewPager = pager;
		if (pager != null && pager.getAdapter() != null) {
			this.selectedPosition = 0;
			this.rebuildDots(pager.getAdapter().getItemCount());
			pager.getAdapter().registerAdapterDataObserver(this.adapterObserver);
			this.observedAdapter = pager.getAdapter();
			// The callback is unregistered before it is registered, so it is never added to the
			// same pager twice.
			pager.unregisterOnPageChangeCallback(this.pageListener);
			pager.registerOnPageChangeCallback(this.pageListener);
			// This syncs the row with the pager's current page. If that page is 0, onPageSelected
			// ignores it, because the rebuild already selected dot 0.
			this.pageListener.onPageSelected(pager.getCurrentItem());
		}
	}
}
