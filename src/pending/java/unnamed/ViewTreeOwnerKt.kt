/*
 * Walks from this view up through viewTreeParent, returning the first ViewModelStoreOwner stored
 * in a view's tag, or null at the top.
 */
package unnamed

import android.view.View
import android.view.ViewParent
import com.DorvaLia.R

fun View.findViewTreeViewModelStoreOwner(): ViewModelStoreOwner? {
    var view: View? = this
    while (view != null) {
        val owner = view.getTag(R.id.view_tree_view_model_store_owner) as? ViewModelStoreOwner
        if (owner != null) {
            return owner
        }
        val parent: ViewParent? = viewTreeParent(view)
        view = parent as? View
    }
    return null
}
