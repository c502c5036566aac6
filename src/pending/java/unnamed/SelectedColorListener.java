/*
 * When a choice is made, colors the holder's text with the selected-item color, then forwards the
 * index to the delegate. Both the text view and the delegate may be null and are skipped when
 * absent, and recoloring always happens before forwarding.
 */
package unnamed;

import android.widget.TextView;

import com.DorvaLia.R;

public final class SelectedColorListener implements SuperDialog.IntCallback {
    public final SelectDialogAdapter.Holder holder;
    public final SuperDialog.IntCallback delegate;

    public SelectedColorListener(final SelectDialogAdapter.Holder h,
                                 final SuperDialog.IntCallback d) {
        this.holder = h;
        this.delegate = d;
    }

    @Override
    public final void onResult(final int index) {
        SelectDialogAdapter.Holder holder = this.holder;
        TextView textView = holder.textView;
        if (textView != null) {
            textView.setTextColor(ColorCompat.getColor(holder.context, R.color.dialog_select_item_selected_txt));
        }
        SuperDialog.IntCallback delegate = this.delegate;
        if (delegate != null) {
            delegate.onResult(index);
        }
    }
}
