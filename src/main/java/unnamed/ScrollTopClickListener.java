package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The offerwall's top button (kind 0): the list goes back to its first campaign. */
public final class ScrollTopClickListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView list;
    public final NStationFragment fragment;

    public ScrollTopClickListener(int kind, RecyclerView list, NStationFragment fragment) {
        this.kind = kind;
        this.list = list;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        list.scrollToPosition(0);
    }
}
