package unnamed

import com.norlanor.presenter.profile.search.ProfileSearchActivity

/** Shows the result app bar while the value is true, and takes it away otherwise. */
class AppBarStateHandler(private val activity: ProfileSearchActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (value == true) activity.showAppBar() else activity.hideAppBar()
    }
}
