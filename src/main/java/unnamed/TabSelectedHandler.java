package unnamed;

import android.view.View;

import com.google.android.material.tabs.TabLayout;

/**
 * The offerwall's tabs: the first lists the open campaigns under the chip filter (chips shown when categories are
 * on), the second the finished ones, unfiltered.
 */
public final class TabSelectedHandler implements TabLayout.OnTabSelectedListener {
    public final NStationFragment fragment;
    public final boolean categoryVisible;

    public TabSelectedHandler(NStationFragment fragment, boolean categoryVisible) {
        this.fragment = fragment;
        this.categoryVisible = categoryVisible;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        NStationFragment f = fragment;
        if (tab.getPosition() == 0) {
            f.chipButtons.setVisibility(categoryVisible ? View.VISIBLE : View.GONE);
            f.adapter.setItems(f.items, f.pendingItems, f.chipButtons.getChipButtonType(), f.tvSort);
        } else {
            f.chipButtons.setVisibility(View.GONE);
            f.adapter.setItems(f.recentItems, f.completedItems, ChipType.ENTIRE, f.tvSort);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
