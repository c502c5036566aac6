/*
 * Walks from the view up through its parents and returns the first LifecycleOwner found in the
 * view_tree_lifecycle_owner tag, or null when none is found.
 */
package unnamed

import android.view.View
import com.DorvaLia.R

object ViewTreeLifecycleLookup {
    fun findViewTreeLifecycleOwner(view: View): LifecycleOwner? {
        var currentView: View? = view
        while (currentView != null) {
            val tag = currentView.getTag(R.id.view_tree_lifecycle_owner)
            val lifecycleOwner: LifecycleOwner? = (tag as? LifecycleOwner)
            if (lifecycleOwner != null) {
                return lifecycleOwner
            }
            val parent = ViewHierarchy.getParent(currentView)
            // A parent that is not a View ends the walk.
            currentView = (parent as? View)
        }
        return null
    }
}
