/*
 * Supplies the cached activity's view model store, triggering its lookup on first call.
 */
package com.norlanor.presenter.choice.view.other

import androidx.activity.ComponentActivity as StateHost
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(
    private val ownerLazy: Lazy<StateHost>,
) : () -> ViewModelStore {
    override fun invoke() =
        ownerLazy.value.viewModelStore
}
