/*
 * Wraps an inflated fragment_self_blind_date view and looks up its refresh layout, list, buttons,
 * badge and counter once. Callers then reach these views as fields instead of searching the tree
 * each time.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.DorvaLia.R

/** fragment_self_blind_date: the self-meeting board, its counter, filter and locker buttons. */
class FragmentSelfBlindDateBinding(val root: View) {
    /**
     * Each lookup ends in !!, so a layout that lacks any of these ids fails here with a
     * NullPointerException rather than later, when the view is used.
     */
    val refresh: SwipeRefreshLayout = root.findViewById(R.id.refresh)!!
    val recyclerContent: RecyclerView = root.findViewById(R.id.recycler_content)!!
    val fab: ImageView = root.findViewById(R.id.fab)!!
    val imageFilter: ImageView = root.findViewById(R.id.image_filter)!!
    val imageLocker: ImageView = root.findViewById(R.id.image_locker)!!
    val storageBadge: View = root.findViewById(R.id.storage_badge)!!
    val textTodayValue: TextView = root.findViewById(R.id.text_today_value)!!

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentSelfBlindDateBinding(inflater.inflate(R.layout.fragment_self_blind_date, parent, attachToParent))
    }
}
