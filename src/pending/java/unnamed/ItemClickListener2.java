package unnamed;

import android.view.View;

import com.mitetix.nstation.model.c;

public final class ItemClickListener2 implements View.OnClickListener {
    public final ItemPresenterHost presenter;
    public final c item;
    public final String label;

    public ItemClickListener2(ItemPresenterHost itemPresenter, c campaign, String section) {
        this.presenter = itemPresenter;
        this.item = campaign;
        this.label = section;
    }

    @Override
    public final void onClick(View view) {
        ItemPresenterHost holder = this.presenter;
        ItemClickListener listener = holder.listener;
        // Reports the item's c field and the section label captured at creation to the presenter's
        // listener.
        listener.onItemClick(this.item.c, this.label);
    }
}
