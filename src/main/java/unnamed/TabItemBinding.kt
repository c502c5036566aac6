package unnamed

import android.view.View
import android.widget.TextView
import com.DorvaLia.R

/** A tab's own view (layout view_tab_item): its title and badge, as the tab listeners restyle them. */
class TabItemBinding(val root: View, val title: TextView, val badge: View) {
    companion object {
        @JvmStatic
        fun bind(view: View) = TabItemBinding(view, view.requireViewById(R.id.tab_item_title), view.requireViewById(R.id.tab_item_badge))
    }
}
