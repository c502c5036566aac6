/*
 * Suspending callback that enables the terms screen's confirm button exactly when it receives
 * true.
 */
package unnamed

import com.norlanor.presenter.signup.terms.SignUpTermsActivity

class SignUpTermsEnableObserver(
    val binding: SignUpTermsActivity,
) : suspend (Boolean) -> Unit {
    public override suspend fun invoke(p1: Boolean) {
        binding.binding.confirmButton.isEnabled = p1
    }
}
