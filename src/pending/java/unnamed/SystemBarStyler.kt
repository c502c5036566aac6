/*
 * Styles a window's status and navigation bars. It turns off fitting system windows and takes each
 * bar's colour from its ResponsiveSize, using expandedSize or defaultSize according to the
 * matching flag. It then sets the bars' light appearance through a controller chosen by SDK level.
 */
package unnamed

import android.os.Build
import android.view.View
import android.view.Window

open class SystemBarStyler : BaseSystemBarStyler() {

    override fun applyStyle(
        statusBar: ResponsiveSize,
        navigationBar: ResponsiveSize,
        window: Window,
        view: View,
        statusExpanded: Boolean,
        navigationExpanded: Boolean,
    ) {
        WindowDecor.setFitsSystemWindows(window, false)
        window.statusBarColor = if (statusExpanded) statusBar.expandedSize else statusBar.defaultSize
        window.navigationBarColor = if (navigationExpanded) navigationBar.expandedSize else navigationBar.defaultSize
        val systemBarsBehavor = ViewSystemBarsHost(view)

        // Controllers are checked from the highest level down: 35 and above, 30 to 34, 26 to 29,
        // then the default for anything older.
        val controller: SystemBarsController = when {
            Build.VERSION.SDK_INT >= 35 -> SystemBarsControllerImpl(window, systemBarsBehavor)
            Build.VERSION.SDK_INT >= 30 -> WindowInsetsHelper(window, systemBarsBehavor)
            Build.VERSION.SDK_INT >= 26 -> LightSystemBarsController(window, systemBarsBehavor)
            else -> DefaultSystemBarsController(window, systemBarsBehavor)
        }

        // Light appearance is the inverse of the expanded flag: an expanded bar passes false and a
        // collapsed bar passes true.
        controller.setLightStatusBars(!statusExpanded)
        controller.setLightNavigationBars(!navigationExpanded)
    }
}
