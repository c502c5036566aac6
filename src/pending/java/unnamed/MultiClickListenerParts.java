/*
 * Static click handler that picks an action by kind. Kind 0 refuses the profile on the current
 * page of an interested card. Kind 2 opens a time picker for the do-not-disturb start time. Every
 * other kind finishes a sologram upload activity. Each branch casts target to its own type, so
 * kind and target must match.
 */
package unnamed;

import android.view.View;
import com.norlanor.dorvalia.data.entity.profile.Profile;
import com.norlanor.dorvalia.data.entity.setting.SettingEntity;
import com.norlanor.presenter.notification_setting.SettingNotificationActivity;
import com.norlanor.presenter.sologram.upload.SologramUploadActivity;
import java.util.concurrent.atomic.AtomicBoolean;
import com.norlanor.dorvalia.data.entity.profile.Profile;
import com.norlanor.dorvalia.data.entity.setting.SettingEntity;
import com.norlanor.presenter.notification_setting.SettingNotificationActivity;
import com.norlanor.presenter.sologram.upload.SologramUploadActivity;
import java.util.concurrent.atomic.AtomicBoolean;

/** MultiClickListener's kinds 0, 2 and the others; nothing creates them and they use members the tree lacks. */
final class MultiClickListenerParts {
    static void onClick(Object target, int kind) {
        switch (kind) {
            case 0:
                InterestedCardViewHolder interestedCardViewHolder = (InterestedCardViewHolder) target;
                int currentItem = interestedCardViewHolder.binding.viewPager.getCurrentItem();
                // The click does nothing when the page index is negative or when getOrNull finds
                // no profile at that index.
                if (currentItem >= 0) {
                    Profile profile = (Profile) CollectionUtils.getOrNull(currentItem, interestedCardViewHolder.getAdapter().items);
                    if (profile != null) {
                        interestedCardViewHolder.listener.onRefuse(profile.getUserIdx());
                        // The analytics event is logged only after onRefuse returns, so skipped
                        // clicks log nothing.
                        AnalyticsLogger.logEventName("interested_me_refuse");
                        return;
                    }
                    return;
                }
                return;
            case 2:
                SettingNotificationActivity settingNotificationActivity = (SettingNotificationActivity) target;
                ActivitySettingNotificationBinding activitySettingNotificationBinding = settingNotificationActivity.binding;
                if (activitySettingNotificationBinding != null) {
                    // The "start" tag is set before the picker opens. The doNotDisturb value must
                    // be non-null, or the getStartTime call throws.
                    activitySettingNotificationBinding.startTimeView.setTag("start");
                    settingNotificationActivity.showTimePicker(((SettingEntity.DoNotDisturb) settingNotificationActivity.getViewModel().doNotDisturb.getValue()).getStartTime());
                    return;
                }
                Log2.throwUninitialized("binding");
                throw null;
            default:
                StackedActivity stackedActivity = (SologramUploadActivity) target;
                AtomicBoolean uploading = SologramUploadActivity.uploading;
                // The activity finishes without checking the uploading flag read just above.
                stackedActivity.finish();
                return;
        }
    }
}
