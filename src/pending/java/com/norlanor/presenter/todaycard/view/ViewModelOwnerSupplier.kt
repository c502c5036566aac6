package com.norlanor.presenter.todaycard.view

import unnamed.ViewModelStoreHolder

/**
 * Forwards to the provider without caching, and is meant to be wrapped in a lazy.
 */
class ViewModelOwnerSupplier(
    private val ownerProvider: ViewOwnerProvider
) : Function0<ViewModelStoreHolder> {
    override fun invoke(): ViewModelStoreHolder {
        return ownerProvider.invoke()
    }
}
