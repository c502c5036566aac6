/*
 * Supplies the cached activity's view model store, forcing the activity lookup on first call.
 */
package com.norlanor.presenter.choice.view.intro

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(
    private val ownerLazy: Lazy<ComponentActivity>,
) : () -> ViewModelStore {
    override fun invoke() =
        ownerLazy.value.viewModelStore
}
