/*
 * Click handler that cycles the sort label of an NStation screen and reapplies sorting and chip
 * filtering to its adapter. Only classId 1 does work; the clicked view is ignored, and the source
 * TextView supplies the current label.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.DorvaLia.R;
import com.google.android.material.tabs.TabLayout;
import com.mitetix.nstation.ui.control.ChipButtons;
import kotlin.jvm.internal.Intrinsics;

public final class ViewClickListener3 implements View.OnClickListener {
    public final int classId;
    public final KeyEvent.Callback source;
    public final Object target;

    public ViewClickListener3(KeyEvent.Callback callback, Object target, int classId) {
        this.classId = classId;
        this.source = callback;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        KeyEvent.Callback source = this.source;
        Object target = this.target;
        switch (this.classId) {
            case 1:
                TextView textView = (TextView) source;
                NStationFragment nStationFragment = (NStationFragment) target;
                CharSequence text = textView.getText();
                // The label cycles from init to high to low and back to init, and any text
                // matching none of the three restarts at init; for example, a label showing the
                // low string sets tvSort to the init string.
                if (Intrinsics.areEqual(text, nStationFragment.getString(R.string.ns_sort_init))) {
                    nStationFragment.tvSort = nStationFragment.getString(R.string.ns_sort_high);
                } else if (Intrinsics.areEqual(text, nStationFragment.getString(R.string.ns_sort_high))) {
                    nStationFragment.tvSort = nStationFragment.getString(R.string.ns_sort_low);
                } else {
                    nStationFragment.tvSort = nStationFragment.getString(R.string.ns_sort_init);
                }
                textView.setText(nStationFragment.tvSort);
                // The adapter gets the new sort order and chip type, then notifyDataSetChanged
                // redraws every row with them.
                ItemPresenterHost itemPresenterHost = nStationFragment.adapter;
                itemPresenterHost.setSortOrder(nStationFragment.tvSort);
                ItemPresenterHost itemPresenterHost2 = nStationFragment.adapter;
                TabLayout tabs = nStationFragment.tabs;
                // Unset tabs or chipButtons throw an uninitialized-property exception, but by then
                // the new sort order has already been set on the adapter.
                if (tabs == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tabs");
                    throw null;
                }
                ChipType chipButtonType;
                // Only the first tab filters by the chip buttons' current type; every other tab
                // uses ENTIRE.
                if (tabs.getSelectedTabPosition() == 0) {
                    ChipButtons chipButtons = nStationFragment.chipButtons;
                    if (chipButtons == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("chipButtons");
                        throw null;
                    }
                    chipButtonType = chipButtons.getChipButtonType();
                } else {
                    chipButtonType = ChipType.ENTIRE;
                }
                itemPresenterHost2.setChipButtonType(chipButtonType);
                nStationFragment.adapter.notifyDataSetChanged();
                return;
            default:
                // Kind 0 (login home's mail composer) and the TNK search dialog's kind: nothing in the
                // app creates them; ViewClickListener3Parts.java keeps them.
                return;
        }
    }
}
