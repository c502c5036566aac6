package unnamed

import android.view.View
import android.widget.ArrayAdapter
import com.norlanor.dorvalia.data.entity.profilesearch.ProfileSearch
import com.norlanor.presenter.profile.search.ProfileSearchActivity

/** The sort orders offered: the spinner lists their names, and shows only when there is one. */
class SpinnerOptionsHandler(private val activity: ProfileSearchActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val orders = value as List<ProfileSearch.SortType>? ?: emptyList()
        val spinner = activity.binding.spinner
        spinner.adapter = ArrayAdapter(activity, android.R.layout.simple_spinner_dropdown_item, orders.map { it.name })
        spinner.visibility = if (orders.isEmpty()) View.GONE else View.VISIBLE
    }
}
