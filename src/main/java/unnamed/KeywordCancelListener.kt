package unnamed

import com.norlanor.presenter.profile.search.ProfileSearchActivity

/** A keyword chip taken off: the search runs again on the keywords left. */
class KeywordCancelListener(private val activity: ProfileSearchActivity, private val kind: Int) : (String) -> Unit {
    override fun invoke(keyword: String) {
        activity.getSelectedKeywords()?.let { activity.performSearch(it) }
    }
}
