package unnamed

import android.widget.CompoundButton
import com.norlanor.presenter.signup.terms.SignUpTermsActivity

/** The all-agree row shows selected while its box is checked, by a tap or because every term is. */
class AllAgreeCheckedListener(private val activity: SignUpTermsActivity) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        activity.binding.allAgreeLayout.isSelected = isChecked
    }
}
