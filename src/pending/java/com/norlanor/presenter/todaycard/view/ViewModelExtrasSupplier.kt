package com.norlanor.presenter.todaycard.view

import unnamed.DefaultViewModelFactoryOwner
import unnamed.ExtrasDefaults
import unnamed.ViewModelStoreHolder

class ViewModelExtrasSupplier(
    private val owner: Lazy<ViewModelStoreHolder>
) : Function0<Any> {
    override fun invoke(): Any {
        val owner = owner.value
        // Unlike the factory supplier, this one tolerates an owner without defaults and returns
        // the shared empty extras.
        val defaultExtras = (owner as? DefaultViewModelFactoryOwner)?.defaultViewModelCreationExtras
            ?: ExtrasDefaults.shared.empty
        return defaultExtras
    }
}
