/*
 * Inflates the to-you list layout and wraps its root with the two views a fragment needs, so they
 * are looked up once by id and callers reach them as fields.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.DorvaLia.R

/** all_card_to_you_fragment: the to-you list and its pinned header. */
class AllCardToYouFragmentBinding(val root: View, val recyclerView: RecyclerView, val stickyHeaderContainer: LinearLayout) {
    companion object {
        fun inflate(inflater: LayoutInflater): AllCardToYouFragmentBinding {
            // Inflated with no parent, so the root comes back unattached.
            val root = inflater.inflate(R.layout.all_card_to_you_fragment, null, false)
            return AllCardToYouFragmentBinding(
                root,
                root.requireViewById(R.id.recycler_view),
                root.requireViewById(R.id.sticky_header_container),
            )
        }
    }
}
