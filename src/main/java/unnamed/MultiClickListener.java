package unnamed;

import android.view.View;

import com.norlanor.dorvalia.data.entity.profile.Profile;
import com.norlanor.dorvalia.data.entity.setting.SettingEntity;
import com.norlanor.presenter.notification_setting.SettingNotificationActivity;
import com.norlanor.presenter.sologram.upload.SologramUploadActivity;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * kind fixes the target type: 0 InterestedCardViewHolder, 1 MbtiSelectorSheet, 2
 * SettingNotificationActivity, and anything else SologramUploadActivity.
 */
public final class MultiClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public MultiClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        switch (this.kind) {
            case 0:
            case 2:
                // Kinds 0 (an interested card's refuse), 2 (the notification settings' start time, in an
                // older binding) and the other kinds (the sologram upload's close) wait in MultiClickListenerParts:
                // they use members the tree lacks; nothing creates them.
                return;
            case 1:
                ((MbtiSelectorSheet) target).dismiss();
                return;
            default:
                return;
        }
    }
}
