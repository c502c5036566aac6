package unnamed

import com.norlanor.dorvalia.data.entity.home.HomeTab

/** A click on a home tab, by the tab's identifier (its tag). */
interface TabSelectListener {
    fun onTabClick(tabTag: String)

    /** The tab strip hands over the clicked tab; its identifier is the tag. */
    fun onTabClick(tab: HomeTab) = onTabClick(tab.identifier)
}
