/*
 * Creates ActivityDestination objects and finishes the found Activity on navigating up. Navigating
 * always throws, because destinations carry no Intent.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

@NavigatorBase.Name("activity")
class ActivityNavigator(val context: Context) : NavigatorBase() {

    // First Activity found while unwrapping the context chain
    val activity: Activity? = generateSequence(context) { (it as? ContextWrapper)?.baseContext }
        .firstOrNull { it is Activity } as Activity?

    override fun createDestination(): NavigationDestination {
        return ActivityDestination(this)
    }

    override fun navigate(destination: NavigationDestination): NavigationDestination {
        // A destination of another type fails here with ClassCastException, before the
        // IllegalStateException.
        val activityDestination = destination as ActivityDestination
        throw IllegalStateException(
            "Destination " +
                activityDestination.impl.id +
                " does not have an Intent set."
        )
    }

    override fun navigateUp(): Boolean {
        // Returns false when no Activity is in the context chain, for example with a plain
        // application context.
        activity?.also { hostActivity ->
            hostActivity.finish()
            return true
        }
        return false
    }

    class ActivityDestination(host: NavigatorBase?) : NavigationDestination(host) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            return other is ActivityDestination && super.equals(other)
        }

        override fun hashCode(): Int {
            // Scales the base hash by 961. Equal destinations still get equal hashes, because
            // equals also requires super.equals.
            return super.hashCode() * 961
        }
    }
}
