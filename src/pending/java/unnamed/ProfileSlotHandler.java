/*
 * A shared callback object whose host is either a SelfieLabProfileActivity, for slot clicks, or a
 * DetailActivity, for setting up the join button. Each method casts host to its own type, so
 * calling it on the other kind of host throws ClassCastException. A slot click sends handler
 * message 6 and clears a preference flag. It dismisses the guide if page 1 is a
 * SelfieGuideFragment, then opens either a picker or an option dialog, depending on the slot's
 * status. setupJoinButton relabels the join text, installs a click listener and broadcasts a
 * notification action.
 */
package unnamed;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.DorvaLia.R;
import com.norlanor.presenter.selfielab.ui.SelfieLabProfileActivity;
import com.mitetix.nstation.ui.activity.DetailActivity;

public final class ProfileSlotHandler implements SlotClickListener, NStationListener, HostCallback {
    public final KeyEvent.Callback host;

    public ProfileSlotHandler(KeyEvent.Callback host) {
        this.host = host;
    }

    @Override
    public Object onSlotClick(Object position) {
        SelfieLabProfileActivity activity = (SelfieLabProfileActivity) host;
        Integer slot = (Integer) position;
        activity.handler.sendEmptyMessage(6);
        activity.preferences.putBoolean("selfie_lab_better_second_profile", false);
        if (activity.pagerAdapter.getItem(1) instanceof SelfieGuideFragment) {
            ((SelfieGuideFragment) activity.pagerAdapter.getItem(1)).dismissGuide();
        }
        // The normal-slot menu appears only for a NORMAL slot with a positive score at a non-zero
        // index. For example, slot 2 in NORMAL state with score 0.7 takes this branch, while slot
        // 0 in the same state falls through to the final else.
        if (SlotStatus.NORMAL == ((PhotoSlot) activity.photoSlots.get(slot)).status && 0.0 < ((PhotoSlot) activity.photoSlots.get(slot)).score && slot.intValue() != 0) {
            activity.showSlotOptions(activity.getResources()
                    .getStringArray(activity.getPhotoCount() <= 2 && -1 != activity.getPhotoCount() ? R.array.dialog_selfie_normal_without_remove
                    : R.array.dialog_selfie_normal), slot);
        } else if (SlotStatus.EMPTY == ((PhotoSlot) activity.photoSlots.get(slot)).status) {
            // An EMPTY slot opens the picker and passes it the current photo count.
            activity.openPhotoPicker(activity.getPhotoCount());
        } else {
            activity.showSlotOptions(activity.getResources()
                    .getStringArray(activity.getPhotoCount() <= 2 && -1 != activity.getPhotoCount() ? R.array.dialog_selfie_empty_without_remove
                    : R.array.dialog_selfie_empty), slot);
        }
        // Always returns null.
        return null;
    }

    @Override
    public void setupJoinButton() {
        DetailActivity activity = (DetailActivity) host;
        TextView joinText = activity.tvJoin;
        joinText.setText(R.string.ns_participation_check);
        View joinView = activity.tvJoin;
        // The new click listener is a DetailActionListener with kind 0, bound to this activity.
        joinView.setOnClickListener(new DetailActionListener(activity, 0));
        activity.sendBroadcast(new Intent().setAction("ACTION_LIST_NOTIFICATION"));
    }
}
