/*
 * Handles clicks for one fixed adapter row. It makes that row the selected one, reports it to the
 * adapter's listener and then rebinds the whole list.
 */
package unnamed;

import android.view.View;

public final class SelectPositionClickListener implements View.OnClickListener {
    public final SelectPositionAdapter adapter;
    public final int position;

    public SelectPositionClickListener(SelectPositionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        SelectPositionAdapter adapter = this.adapter;
        // The selection is stored first, so the listener and the rebinding both see the new
        // position.
        int newPos = adapter.selectedPosition = this.position;
        adapter.listener.onPositionSelected(newPos);
        adapter.notifyDataSetChanged();
    }
}
