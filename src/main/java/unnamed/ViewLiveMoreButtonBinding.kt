/*
 * Holds the views of a more-button layout, found by id under a given view, so callers reach its
 * candy count, reminder-time area and two text lines through fields.
 */
package unnamed

import android.view.View
import android.widget.TextView
import com.DorvaLia.R

/** The views of layout view_live_more_button, which MoreButton inflates and binds. */
class ViewLiveMoreButtonBinding(
    val root: View,
    val candyLayout: View,
    val candyValue: TextView,
    val remindTimeLayout: View,
    val textTitle: TextView,
    val textSubtitle: TextView,
) {
    companion object {
        @JvmStatic
        fun bind(view: View): ViewLiveMoreButtonBinding = ViewLiveMoreButtonBinding(
            view,
            view.requireViewById(R.id.candy_layout),
            view.requireViewById(R.id.candy_value),
            view.requireViewById(R.id.remind_time_layout),
            view.requireViewById(R.id.text_title),
            view.requireViewById(R.id.text_subtitle),
        )
    }
}
