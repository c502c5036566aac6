/*
 * Click listener that casts its target to InterestedCardViewHolder for action 0 and to
 * SettingNotificationActivity for any other action. A target of the wrong type throws on the cast.
 */
package unnamed;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.norlanor.dorvalia.data.entity.profile.Profile;
import com.norlanor.dorvalia.data.entity.setting.SettingEntity;
import com.norlanor.presenter.notification_setting.SettingNotificationActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SwitchClickListener2 implements View.OnClickListener {

    public final int action;
    public final Object target;


    public SwitchClickListener2(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(android.view.View view) {

        // 0: accept the interested user on the current card; any other value: pick the do-not-disturb end time
        switch (action) {

            case 0: {
                InterestedCardViewHolder holder = (InterestedCardViewHolder)target;
                InterestedCardViewHolderBinding binding = holder.binding;
                LottieAnimationView lottie = binding.heartLottie;
                // The heart listener is registered before c() is called on the view, so it is in
                // place for the events that follow.
                HeartAnimationListener animationListener = new HeartAnimationListener(lottie);
                lottie.e.b_3.addListener(animationListener);
                lottie.c();
                int currentItem = binding.viewPager.getCurrentItem();
                // The accept goes through only for a non-negative page index that has a non-null
                // profile in the adapter's list.
                if (currentItem >= 0) {
                    InterestedUsersAdapter interestedUsersAdapter = holder.getAdapter();
                    Profile profile = (Profile) AddressUtils.getOrNull(currentItem, interestedUsersAdapter.profiles);
                    if (profile != null) {
                        // The analytics event is logged only after onAccept has been called with
                        // the profile's user idx.
                        holder.listener.onAccept(profile.getUserIdx());
                        AnalyticsLogger.logEventName("interested_me_accept");
                    }
                }
                return;
            }

            default: {
                SettingNotificationActivity activity = (SettingNotificationActivity)target;
                ActivitySettingNotificationBinding binding = activity.binding;
                // binding is set later in the activity's life. Before that, the helper throws
                // UninitializedPropertyAccessException, so the throw after it is never reached.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The end-time view is tagged "end" before the picker opens. The picker starts
                // from the view model's current do-not-disturb end time, and a null value there
                // would throw.
                binding.endTimeView.setTag("end");
                activity.showTimePicker(((SettingEntity.DoNotDisturb) activity.getViewModel().doNotDisturb.getValue()).getEndTime());
                return;
            }

        }

    }

}
