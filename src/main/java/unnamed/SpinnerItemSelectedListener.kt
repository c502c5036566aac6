package unnamed

import android.view.View
import android.widget.AdapterView
import com.norlanor.presenter.profile.search.ProfileSearchActivity

/** A new sort order runs the search of the selected keywords again in that order. */
class SpinnerItemSelectedListener(private val activity: ProfileSearchActivity) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        activity.getSelectedKeywords()?.let { activity.performSearch(it) }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
