package unnamed

import com.norlanor.presenter.profile.search.ProfileSearchActivity

/** Brings the result list back to its first row. */
class ScrollToTopHandler(private val activity: ProfileSearchActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        activity.binding.itemList.scrollToPosition(0)
    }
}
