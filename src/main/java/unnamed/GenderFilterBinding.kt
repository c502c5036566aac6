package unnamed

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import com.DorvaLia.R
import com.google.android.material.slider.RangeSlider

/** activity_self_meeting_filter: the self-meeting filter's age range, its gender choices, its regions and the apply button. */
class GenderFilterBinding(@JvmField val root: View) {
    @JvmField val ageSlider: RangeSlider = root.findViewById(R.id.age_slider)!!
    @JvmField val ageValueText: TextView = root.findViewById(R.id.age_value_text)!!
    /** Only the other gender than the member's own. */
    @JvmField val genderCheckBox: CheckBox = root.findViewById(R.id.gender_check_box)!!
    /** Everyone. */
    @JvmField val otherCheckBox: CheckBox = root.findViewById(R.id.other_check_box)!!
    /** One check box per region the board offers. */
    @JvmField val locationContainer: LinearLayout = root.findViewById(R.id.location_container)!!
    @JvmField val applyButton: Button = root.findViewById(R.id.apply_button)!!

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            GenderFilterBinding(inflater.inflate(R.layout.activity_self_meeting_filter, null, false))
    }
}
