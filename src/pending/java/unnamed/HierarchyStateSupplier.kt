/*
 * Each call returns a new SparseArray filled with the host view's saved hierarchy state.
 */
package unnamed

import android.os.Parcelable
import android.util.SparseArray
import android.view.View

class HierarchyStateSupplier(val host: ViewHost<View>) : () -> Any {
    override fun invoke(): Any = SparseArray<Parcelable>().also { host.view.saveHierarchyState(it) }
}
