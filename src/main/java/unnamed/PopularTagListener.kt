package unnamed

import com.norlanor.presenter.profile.search.ProfileSearchActivity

/** A tapped popular tag is searched. */
class PopularTagListener(private val activity: ProfileSearchActivity, private val kind: Int) : (String) -> Unit {
    override fun invoke(tag: String) {
        activity.search(tag)
    }
}
