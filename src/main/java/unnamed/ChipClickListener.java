/*
 * Maps a chip tap to a filter. It clears the selected state of every child in the chip group,
 * turns the tapped view's id into a ChipType, marks that type through ChipButtons, then reports it
 * to the listener that ChipButtons holds, if one is set.
 */
package unnamed;

import android.view.View;

import com.DorvaLia.R;
import com.mitetix.nstation.ui.control.ChipButtons;

/** The one listener of ChipButtons' chips: the tapped chip becomes the only selected one and its type is reported. */
public final class ChipClickListener implements View.OnClickListener {
    public final ChipButtons chipButtons;

    public ChipClickListener(ChipButtons chipButtons) {
        this.chipButtons = chipButtons;
    }

    @Override
    public void onClick(View view) {
        for (int i = 0; i < chipButtons.getChipGroup().getChildCount(); i++) chipButtons.getChipGroup().getChildAt(i).setSelected(false);
        int id = view.getId();
        // Any id other than the four named chips falls back to ENTIRE.
        ChipType type = id == R.id.chip_visit ? ChipType.VISIT : id == R.id.chip_join ? ChipType.JOIN
                : id == R.id.chip_quick_join ? ChipType.QUICK_JOIN : id == R.id.chip_subscribe_sns ? ChipType.SUBSCRIBE_SNS : ChipType.ENTIRE;
        chipButtons.setChipSelected(type);
        OnChipButtonClickListener listener = chipButtons.getClickListener();
        // With no listener set, only the chips' look changes.
        if (listener != null) listener.onChipButtonClick(type);
    }
}
