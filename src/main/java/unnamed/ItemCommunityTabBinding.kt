package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.DorvaLia.R

/**
 * item_community_tab: a community tab's custom view (CommunityTabConfigurator inflates one a tab), its name
 * ([text], styled by CommunityTabListener) and the new-posts marker ([newImageView], CommunityFetchTabsJob).
 */
class ItemCommunityTabBinding(@JvmField val root: View) {
    @JvmField val text: TextView = root.requireViewById(R.id.community_tab_text)
    @JvmField val newImageView: ImageView = root.requireViewById(R.id.community_tab_new)

    companion object {
        @JvmStatic
        fun bind(view: View) = ItemCommunityTabBinding(view)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?) =
            ItemCommunityTabBinding(inflater.inflate(R.layout.item_community_tab, parent, false))
    }
}
