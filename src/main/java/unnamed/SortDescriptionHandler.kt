/*
 * Sets the profile search screen's sort description text to the received value, which must be a
 * String or null.
 */
package unnamed

import com.norlanor.presenter.profile.search.ProfileSearchActivity

/** The text under the sort order. */
class SortDescriptionHandler(private val activity: ProfileSearchActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        activity.binding.sortDesc.text = value as String?
    }
}
