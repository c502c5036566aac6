package unnamed

import android.view.View

/** The main screen's profile status bar click: opens the main drawer. */
class MainSettingPopupCollector(private val controller: MainDrawerController) : View.OnClickListener {
    override fun onClick(view: View) {
        controller.openDrawer()
    }
}
