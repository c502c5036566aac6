package unnamed

import com.norlanor.presenter.profile.search.ProfileSearchActivity

/** The result line above the list (the number of profiles found). */
class ResultCountHandler(private val activity: ProfileSearchActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        activity.binding.result.text = value as String?
    }
}
