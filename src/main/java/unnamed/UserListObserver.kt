package unnamed

import com.norlanor.presenter.signup.terms.SignUpTermsActivity

/** Shows the terms; the all-agree box is checked exactly while every term is. */
class UserListObserver(private val activity: SignUpTermsActivity) : suspend (List<TermsItem>) -> Unit {
    override suspend fun invoke(terms: List<TermsItem>) {
        activity.adapter.submitList(terms)
        activity.binding.allAgreeCheckBox.isChecked = terms.isNotEmpty() && terms.all { it.checked }
    }
}
