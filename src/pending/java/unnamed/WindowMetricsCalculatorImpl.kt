/*
 * Builds WindowMetrics from the WindowManager's current window bounds and density. The manager
 * comes from the context itself when it is a UI context, and from the application context
 * otherwise.
 */
package unnamed

import android.content.Context
import android.view.WindowManager

/** Provides methods to compute [WindowMetrics] based on the provided [Context]. */
object WindowMetricsCalculatorImpl : HolderFactory2 {
    override fun create(context: Context, persistentOwner: DensitySource): WindowMetrics {
        val windowManager = if (context.isUiContext) {
            context.getSystemService(WindowManager::class.java)
        } else {
            context.applicationContext.getSystemService(WindowManager::class.java)
        }
        return WindowMetrics(
            windowManager.currentWindowMetrics.bounds,
            windowManager.currentWindowMetrics.density
        )
    }
}
