/*
 * Supplies the cached activity's default view model factory, forcing the activity lookup on first
 * call.
 */
package com.norlanor.presenter.choice.view.other

import androidx.activity.ComponentActivity as StateHost
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(
    private val ownerLazy: Lazy<StateHost>,
) : () -> ViewModelProvider.Factory {
    override fun invoke() =
        ownerLazy.value.defaultViewModelProviderFactory
}
