/*
 * Inflates activity_community without a parent and wraps its ConstraintLayout root. The back
 * button, tab row, pager and error view are found once, when the binding is constructed, and !!
 * turns any missing id into a NullPointerException at that moment.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.DorvaLia.R
import com.google.android.material.tabs.TabLayout

/** activity_community: the community screen's back button, tab row, pages and error view. */
class CommunityBinding(val root: ConstraintLayout) {
    @JvmField val backButton: AppCompatImageView = root.findViewById(R.id.community_back_button)!!
    @JvmField val tabLayout: TabLayout = root.findViewById(R.id.community_tab)!!
    @JvmField val pager: ViewPager2 = root.findViewById(R.id.community_pager)!!
    @JvmField val errorView: View = root.findViewById(R.id.community_error_view)!!

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            CommunityBinding(inflater.inflate(R.layout.activity_community, null, false) as ConstraintLayout)
    }
}
