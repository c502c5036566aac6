package unnamed

import com.norlanor.presenter.signup.terms.SignUpTermsActivity

/** The loading dialog shows while the terms load. */
class LoadingObserver(private val activity: SignUpTermsActivity) : suspend (Boolean) -> Unit {
    override suspend fun invoke(loading: Boolean) {
        if (loading) activity.showLoadingDialog() else activity.hideLoadingDialog()
    }
}
