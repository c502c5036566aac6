/*
 * Inflates fragment_community and resolves its tab row, pager, chat and drawer areas, account
 * pause notice and loading view once, when the binding is built.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.DorvaLia.R
import com.google.android.material.tabs.TabLayout
import com.norlanor.presenter.main.component.AccountBlockView

/** fragment_community: the community tab's tab row, pages, chat button, account pause notice and the
 * offline notice shown while the tabs cannot be loaded. */
class FragmentCommunityBinding(val root: ConstraintLayout) {
    /**
     * Each lookup uses !!, so a layout missing any of these ids throws NullPointerException in the
     * constructor rather than later.
     */
    val tab: TabLayout = root.findViewById(R.id.community_tab)!!
    val pager: ViewPager2 = root.findViewById(R.id.community_pager)!!
    val chatLayout: View = root.findViewById(R.id.community_chat_layout)!!
    val drawerLayout: View = root.findViewById(R.id.community_drawer_layout)!!
    val accountPauseView: AccountBlockView = root.findViewById(R.id.account_pause_view)!!
    val loadingView: View = root.findViewById(R.id.community_loading_view)!!

    companion object {
        /**
         * When attachToParent is true, inflate returns the parent rather than the layout's root,
         * so the cast and the lookups then apply to the parent.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentCommunityBinding(inflater.inflate(R.layout.fragment_community, parent, attachToParent) as ConstraintLayout)
    }
}
