/*
 * Click handler that looks up the clicked row's RegionCardItem and passes it, together with its
 * view holder, to the adapter's onItemClick.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

public final class OptionClickListener implements View.OnClickListener {
    public final RegionCardAdapter adapter;
    public final RegionCardViewHolder holder;

    public OptionClickListener(RegionCardViewHolder regionCardViewHolder, RegionCardAdapter regionCardAdapter) {
        this.adapter = regionCardAdapter;
        this.holder = regionCardViewHolder;
    }

    @Override
    public final void onClick(View view) {
        RegionCardViewHolder this_bind = this.holder;
        RegionCardAdapter regionCardAdapter = this.adapter;
        // The position is read from the holder at click time rather than when the listener was
        // built, so the lookup follows the row's current place in items.
        ArrayList items = regionCardAdapter.items;
        regionCardAdapter.onItemClick((RegionCardItem) items.get(this_bind.getPosition()), this_bind);
    }
}
