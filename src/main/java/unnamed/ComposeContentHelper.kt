/*
 * Installs a composable lambda as an activity's content view. If the first child of the content
 * frame is already a ComposeView, that view is reused; otherwise a new one is created. Before
 * adding a new view, the activity is attached to the decor view as lifecycle, ViewModel store and
 * saved-state owner wherever none is found.
 */
package unnamed

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import com.DorvaLia.R

class ComposeContentHelper {

    companion object {
        /**
         * One LayoutParams instance is shared by every setContentView call made here.
         */
        @JvmField
        val wrapContentParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        @JvmStatic
        fun setComposeContent(activity: ComponentActivity, content: ComposableLambda) {
            // Composable lambdas are compiled to ComposableLambdaImpl, so this cast holds at runtime.
            @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
            val composable = content as @Composable () -> Unit

            // Only the first child of the android.R.id.content frame is checked, and the !! throws
            // if that frame is not found.
            val view = activity.window.decorView
                .findViewById<ViewGroup>(android.R.id.content)!!
                .getChildAt(0)

            if (view is ComposeView) {
                view.setParentCompositionContext(null)
                view.setContent(composable)
            } else {
                val createdView =
                    ComposeView(activity).apply {
                        setParentCompositionContext(null)
                        setContent(composable)
                    }
                val rootView = activity.window.decorView
                // Each owner is set only when none is found, so any owner the activity already
                // attached is kept. ComposeView needs these owners reachable from the window root
                // once it is attached.
                if (rootView.findViewTreeLifecycleOwner() == null) {
                    rootView.setTag(R.id.view_tree_lifecycle_owner, activity)
                }
                if (rootView.findViewTreeViewModelStoreOwner() == null) {
                    rootView.setTag(R.id.view_tree_view_model_store_owner, activity)
                }
                if (rootView.findViewTreeSavedStateRegistryOwner() == null) {
                    rootView.setTag(R.id.view_tree_saved_state_registry_owner, activity)
                }

                activity.setContentView(createdView, wrapContentParams)
            }
        }
    }
}
