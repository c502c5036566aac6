/*
 * Click handler bound to one campaign item and a label string; a click sends the item's campId and
 * the label to the listener held by the presenter host.
 */
package unnamed;

import android.view.View;

import com.mitetix.nstation.model.CampInfo;

public final class ItemClickListener2 implements View.OnClickListener {
    public final ItemPresenterHost presenter;
    public final CampInfo item;
    public final String label;

    public ItemClickListener2(ItemPresenterHost itemPresenter, CampInfo campaign, String section) {
        this.presenter = itemPresenter;
        this.item = campaign;
        this.label = section;
    }

    @Override
    public final void onClick(View view) {
        ItemPresenterHost holder = this.presenter;
        // The listener is read from the host on each click, not stored at construction, so the
        // listener set on the host at click time is called.
        ItemPresenterHost.OnItemClickListener listener = holder.listener;
        listener.onItemClick(this.item.campId, this.label);
    }
}
