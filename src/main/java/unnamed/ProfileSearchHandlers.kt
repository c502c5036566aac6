package unnamed

import android.view.View
import com.norlanor.dorvalia.data.entity.ad.ThirdPartyAdResponse
import com.norlanor.dorvalia.feature.profile.ui.ProfileActivity
import com.norlanor.presenter.profile.search.ProfileSearchActivity

// The search screen's observers of ProfileSearchViewModel (ProfileSearchActivity.onCreate), one per state.

/** The page shown: the initial page (INITIAL_STATE) has no result list; any other shows it. */
class PageStateHandler(private val activity: ProfileSearchActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        activity.binding.itemList.visibility =
            if (value == ProfileSearchActivity.INITIAL_STATE) View.INVISIBLE else View.VISIBLE
    }
}

/** The sort bar shows while the results can be sorted. */
class FilterStatusHandler(private val activity: ProfileSearchActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        activity.binding.sortContainer.visibility = if (value == true) View.VISIBLE else View.GONE
    }
}

/** The sort order in force, as its position among the spinner's orders. */
class OrderHandler(private val activity: ProfileSearchActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val spinner = activity.binding.spinner
        val position = value as? Int ?: return
        if (position in 0 until (spinner.adapter?.count ?: 0) && spinner.selectedItemPosition != position) {
            spinner.setSelection(position)
        }
    }
}

/** The keywords searched, shown as the input's hint. */
class RecordsHandler(private val activity: ProfileSearchActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val records = (value as? List<*>)?.joinToString() ?: ""
        activity.binding.input.hint = records
    }
}

/** A paid search the member confirmed: the search runs again. */
class ConfirmedHandler(private val activity: ProfileSearchActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (value == true) activity.search()
    }
}

/** The sort control takes input only while a sort is possible. */
class SortHandler(private val activity: ProfileSearchActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        activity.binding.spinner.isEnabled = value == true
    }
}

/** The typed text is cleared. */
class DeleteHandler(private val activity: ProfileSearchActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (value == true) activity.binding.input.text.clear()
    }
}

/** Without an ad, the ad row leaves the results. */
class AdVisibilityHandler(private val activity: ProfileSearchActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (value == true) return
        val adapter = activity.searchResultAdapter
        adapter.submitList(adapter.currentList.filter { it.data !is ThirdPartyAdResponse })
    }
}

/** The search page's ad: the first row of the results. */
class AdHandler(private val activity: ProfileSearchActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val ad = value as? ThirdPartyAdResponse ?: return
        val adapter = activity.searchResultAdapter
        adapter.submitList(listOf(SearchListItem(null, ad)) + adapter.currentList.filter { it.data !is ThirdPartyAdResponse })
    }
}

/** A profile row's tap (the row's member idx) opens that member's profile. */
class ProfileActionHandler(private val activity: ProfileSearchActivity, private val kind: Int) : (String) -> Unit {
    override fun invoke(userIdx: String) {
        ProfileActivity.start(activity, userIdx.toInt())
    }
}
