package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class TabFragmentAdapter(activity: FragmentActivity) :
    FragmentStateAdapter(activity.supportFragmentManager, activity.lifecycle) {

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position].second
    }

    val fragments = ArrayList<Pair<String, Fragment>>()

    fun getFragment(position: Int): Fragment? {
        // Null for an empty list or -1, the value indexOfTag gives when no tag matches; other
        // out-of-range positions throw.
        if (fragments.isEmpty() || position == -1) return null
        return fragments[position].second
    }

    /** The tag (the server's tab identifier) of the page at [position]. */
    fun getTabName(position: Int): String = fragments[position].first

    /** The title a tab shows for the page at [position]: its tag, until the tab's own view shows the server's name. */
    fun getTitle(position: Int): String = getTabName(position)

    fun indexOfTag(tag: String): Int {
        var index = 0
        var result = -1
        // Scans every entry without stopping, so a duplicate tag resolves to its last match.
        for ((id, _) in fragments) {
            if (id == tag) {
                result = index
            }
            ++index
        }
        return result
    }
}
