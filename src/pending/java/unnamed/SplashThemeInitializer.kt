/*
 * Applies the post-splash theme to the activity and, below API 33, installs a hierarchy listener
 * on the decor view.
 */
package unnamed

import android.os.Build
import android.util.TypedValue
import android.view.ViewGroup
import com.DorvaLia.R
import com.norlanor.presenter.splash.SplashActivity

class SplashThemeInitializer(activity: SplashActivity) : BaseViewHolder2(activity) {

    private val hierarchyListener = SplashHierarchyListener(this, activity)

    override fun applyPostSplashTheme() = with(activity) {
        var attrValue = TypedValue()
        if (theme.resolveAttribute(R.attr.postSplashScreenTheme, attrValue, true)) {
            val themeId = attrValue.resourceId
            // A resource id of 0 means the attribute resolved to no theme, so the current theme is
            // kept.
            if (themeId != 0) {
                setTheme(themeId)
            }
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            (window.decorView as ViewGroup).setOnHierarchyChangeListener(hierarchyListener)
        }
    }
}
