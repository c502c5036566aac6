package unnamed

import android.view.View
import com.norlanor.presenter.signup.terms.SignUpTermsActivity

/** A tap on the all-agree box checks or unchecks every term as the box now is. */
class AllAgreeClickListener(private val activity: SignUpTermsActivity) : View.OnClickListener {
    override fun onClick(view: View) = activity.viewModel.checkAll(activity.binding.allAgreeCheckBox.isChecked)
}
