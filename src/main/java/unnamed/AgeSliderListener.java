/*
 * Reacts to a change on the age range slider. It reads the slider's two thumb values and cuts them
 * to whole ages, then shows them through a format string in the binding's age text view. It then
 * stores them as a FilterAge in the activity's filterStatus. The activity's filterStatus must
 * already be set when the slider fires; otherwise a Kotlin uninitialized-property exception is
 * thrown, after the text has been updated.
 */
package unnamed;

import android.widget.TextView;

import com.DorvaLia.R;
import com.google.android.material.slider.RangeSlider;
import com.DorvaLia.community.page.selfmeeting.filter.FilterAge;
import com.DorvaLia.community.page.selfmeeting.filter.FilterStatus;
import com.norlanor.presenter.selfmeeting.filter.SelfMeetingFilterActivity;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class AgeSliderListener implements SliderCallback {
    public final SelfMeetingFilterActivity activity;
    public final GenderFilterBinding binding;

    public AgeSliderListener(GenderFilterBinding genderFilterBinding, SelfMeetingFilterActivity selfMeetingFilterActivity) {
        this.activity = selfMeetingFilterActivity;
        this.binding = genderFilterBinding;
    }

    @Override
    public final void onSliderChanged(RangeSlider slider) {
        SelfMeetingFilterActivity selfMeetingFilterActivity = this.activity;
        String ageFormat = selfMeetingFilterActivity.getResources().getString(R.string.filter_activity_age_value);
        ageFormat.getClass();
        List<Float> values = slider.getValues();
        // Index 0 is read as the lower bound and index 1 as the upper, so the slider must hold at
        // least two values. The float-to-int cast drops the fraction, so 24.9 becomes 24.
        int minAge = (int) values.get(0).floatValue();
        int maxAge = (int) values.get(1).floatValue();
        TextView textView = this.binding.ageValueText;
        Object[] objArr = new Object[2];
        objArr[0] = Integer.valueOf(minAge);
        objArr[1] = Integer.valueOf(maxAge);
        TextViewUtils.setFormattedText(objArr, 2, ageFormat, textView);
        FilterStatus filterStatus = selfMeetingFilterActivity.filterStatus;
        if (filterStatus != null) {
            filterStatus.updateAge(new FilterAge(minAge, maxAge));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("filterStatus");
            throw null;
        }
    }
}
