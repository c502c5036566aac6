package unnamed

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/** The main drawer's listener: opening the drawer reloads the user info its header shows. */
class MainDrawerListener(private val owner: ViewModelStoreOwner) : DrawerLayout.SimpleDrawerListener() {
    override fun onDrawerOpened(drawerView: View) {
        ViewModelProvider(owner)[MainViewModel::class.java].loadUserInfo(false)
    }
}
