package unnamed

import android.app.Activity
import android.view.View
import com.norlanor.presenter.signup.terms.SignUpTermsActivity

/**
 * Confirms the terms: the keys of the checked ones are saved as agreed and the others as not in
 * the sign-up cache (sent with the sign-up), and the screen closes with RESULT_OK.
 */
class TermsConfirmClickListener(private val activity: SignUpTermsActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        val terms = activity.viewModel.userList.value
        val prefs = activity.preferenceManager
        prefs.put(prefs.getRegistrationCache().copy().apply {
            agreeTerms = terms.filter { it.checked }.map { it.key }
            disagreeTerms = terms.filterNot { it.checked }.map { it.key }
        })
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
