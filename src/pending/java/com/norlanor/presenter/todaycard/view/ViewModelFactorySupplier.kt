package com.norlanor.presenter.todaycard.view

import unnamed.DefaultViewModelFactoryOwner
import unnamed.ViewModelStoreHolder

class ViewModelFactorySupplier(
    val lazy: Lazy<ViewModelStoreHolder>
) : Function0<Any> {
    override fun invoke(): Any {
        val owner = lazy.value
        // The owner must implement DefaultViewModelFactoryOwner, or this cast throws
        // ClassCastException.
        return (owner as DefaultViewModelFactoryOwner).defaultViewModelProviderFactory
    }
}
