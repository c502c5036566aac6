package unnamed

import com.norlanor.presenter.profile.search.ProfileSearchActivity

/** Shows the loading dialog while the value is true. */
class LoadingHandler(private val activity: ProfileSearchActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (value == true) activity.showLoadingDialog() else activity.hideLoadingDialog()
    }
}
