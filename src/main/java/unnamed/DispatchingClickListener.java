/*
 * Click listener whose action depends on kind. Kind 0 toggles the stored chip's selected state and
 * restyles it to match, and any other kind returns without acting. The chip changed is the target
 * given at construction, not the clicked view.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.DorvaLia.R;
import com.mitetix.nstation.ui.control.CustomChip;

public final class DispatchingClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DispatchingClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View clickedView) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                CustomChip chip = (CustomChip) target;
                // The new state is computed before setSelected so that one value drives both the
                // flag and the styling below.
                boolean a = !chip.isSelected();
                chip.setSelected(a);
                if (a) {
                    // -1 is 0xFFFFFFFF, opaque white as an ARGB color int.
                    chip.setTextColor(-1);
                    chip.setBackgroundDrawable(ContextCompat.getDrawable(chip.getContext(), R.drawable.bg_chip_selected));
                    return;
                }
                // -16777216 is 0xFF000000, opaque black.
                chip.setTextColor(-16777216);
                chip.setBackgroundDrawable(ContextCompat.getDrawable(chip.getContext(), R.drawable.bg_chip_unselected));
                return;
            default:
                // Kind 1 (the TNK offerwall's filter dialog, not built) and the liked-live tooltip's kind, which
                // nothing in the app creates, wait in DispatchingClickListenerParts.java.
                return;
        }
    }
}
