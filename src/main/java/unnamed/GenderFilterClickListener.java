/*
 * Click handler for a gender checkbox on the self-meeting filter screen. It clears the other
 * checkbox and then writes a gender into the activity's filterStatus. If the gender box is
 * checked, the gender opposite to the cached member's is stored; if it is unchecked, NONE is
 * stored.
 */
package unnamed;

import android.view.View;

import com.DorvaLia.community.page.selfmeeting.filter.FilterStatus;
import com.DorvaLia.community.page.selfmeeting.filter.GenderType;
import com.norlanor.presenter.selfmeeting.filter.SelfMeetingFilterActivity;
import kotlin.jvm.internal.Intrinsics;

public final class GenderFilterClickListener implements View.OnClickListener {
    public GenderFilterClickListener(GenderFilterBinding binding, SelfMeetingFilterActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        GenderFilterBinding binding = this.binding;
        // The other checkbox is cleared on every click, whatever state the gender box is left in.
        binding.otherCheckBox.setChecked(false);
        SelfMeetingFilterActivity activity = this.activity;
        FilterStatus genderFilterStatus = null;
        if(binding.genderCheckBox.isChecked()) {
            Object value = SharedCacheKtKt.getSharedCache();
            // The member's own gender is read from sharedCache at click time: a man sees women, a
            // woman men.
            if((((FeatureFlagState)value)).isMale()) {
                // filterStatus is a late-initialised property: reading it before the activity sets
                // it throws UninitializedPropertyAccessException instead of yielding null.
                if(activity.filterStatus == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("filterStatus");
                }
                else {
                    genderFilterStatus = activity.filterStatus;
                }
                genderFilterStatus.setGender(GenderType.FEMALE);
                return;
            }
            if(activity.filterStatus == null) {
                Intrinsics.throwUninitializedPropertyAccessException("filterStatus");
            }
            else {
                genderFilterStatus = activity.filterStatus;
            }
            genderFilterStatus.setGender(GenderType.MALE);
            return;
        }
        // With the gender box unchecked, NONE is written, so the filter holds no gender.
        if(activity.filterStatus == null) {
            Intrinsics.throwUninitializedPropertyAccessException("filterStatus");
        }
        else {
            genderFilterStatus = activity.filterStatus;
        }
        genderFilterStatus.setGender(GenderType.NONE);
    }

    public final GenderFilterBinding binding;
    public final SelfMeetingFilterActivity activity;
}
