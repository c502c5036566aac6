package unnamed

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/** Builds the pagers of the tab screens. */
class PagerAdapterFactory {
    /** The all-card tab's pages, in the order of its titles: the members I liked, then those who liked me. */
    fun allcardMultiPagerAdapter(host: Fragment) = FragmentListAdapter(host, listOf(AllCardToYouFragment(), AllCardToMeFragment()))
}

/** A pager over a fixed list of fragments, which stay reachable by position. */
class FragmentListAdapter(host: Fragment, val fragments: List<Fragment>) : FragmentStateAdapter(host) {
    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]

    /** The page at [position], or null past the last one. */
    fun getFragment(position: Int): Fragment? = fragments.getOrNull(position)
}
