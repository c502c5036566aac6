package com.norlanor.presenter.choice.view.intro

import unnamed.StateHost

/**
 * Reads the owner through the shared lazy, so the activity lookup runs on first use only.
 */
class ViewModelStoreProvider(
    private val ownerLazy: Lazy<StateHost>,
) : () -> Any {
    override fun invoke() =
        ownerLazy.value.viewModelStore
}
