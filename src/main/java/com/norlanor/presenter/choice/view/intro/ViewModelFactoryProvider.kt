/*
 * Supplies the cached activity's default view model factory, forcing the activity lookup on first
 * call.
 */
package com.norlanor.presenter.choice.view.intro

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(
    private val ownerLazy: Lazy<ComponentActivity>,
) : () -> ViewModelProvider.Factory {
    override fun invoke() =
        ownerLazy.value.defaultViewModelProviderFactory
}
