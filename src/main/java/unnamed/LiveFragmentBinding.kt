/*
 * Inflates live_fragment and gathers its recycler view, more button, turned-off container and
 * empty view into one holder, so the fragment looks each view up only once.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.DorvaLia.R
import com.norlanor.presenter.live.view.LiveEmptyView
import com.norlanor.presenter.live.view.MoreButton

/** The views of layout live_fragment (LiveFragment). */
class LiveFragmentBinding(
    val root: View,
    val liveRecyclerView: RecyclerView,
    val moreButton: MoreButton,
    val liveOffContainer: View,
    val liveEmpty: LiveEmptyView,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): LiveFragmentBinding {
            // With attachToParent true, inflate returns the parent instead of the layout's root,
            // so the lookups below search the parent and root is the parent.
            val root = inflater.inflate(R.layout.live_fragment, parent, attachToParent)
            // requireViewById throws when an id is missing, so a layout lacking any of the four
            // views fails here instead of later.
            return LiveFragmentBinding(
                root,
                root.requireViewById(R.id.live_recycler_view),
                root.requireViewById(R.id.more_button),
                root.requireViewById(R.id.live_off_container),
                root.requireViewById(R.id.live_empty),
            )
        }
    }
}
