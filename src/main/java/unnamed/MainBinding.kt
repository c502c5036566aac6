package unnamed

import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewbinding.ViewBinding
import com.norlanor.components.widgets.MainNavigationView
import com.norlanor.presenter.main.component.MainTabView
import com.norlanor.presenter.main.component.ProfileStatusView

/** The views of R.layout.activity_main that MainActivity binds; the activity inflates the layout and looks them up. */
class MainBinding(
    private val rootView: DrawerLayout,
    val layoutContent: ConstraintLayout,
    val drawerLayout: DrawerLayout,
    val mainFrameLayout: FrameLayout,
    val mainNavigation: MainNavigationView,
    val mainTab: MainTabView,
    val reviewStatus: ProfileStatusView
) : ViewBinding {
    override fun getRoot(): DrawerLayout = rootView
}
