/*
 * Supplies a ViewModelStore on demand, resolving the lazily held owner only when invoke first
 * reads it.
 */
package unnamed

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class BackStackViewModelStore(private val backStackOwner: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = backStackOwner.value.viewModelStore
}
