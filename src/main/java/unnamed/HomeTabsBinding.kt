package unnamed

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.norlanor.presenter.main.component.AccountBlockView

/** The home tab page's views (layout fragment_home), as HomeTabsFragment finds them. */
class HomeTabsBinding(
    val root: ConstraintLayout,
    val accountPauseView: AccountBlockView,
    val chatLayout: ConstraintLayout,
    val drawerLayout: ConstraintLayout,
    val profileImage: AppCompatImageView,
    val tabLayout: RecyclerView,
)
