package com.norlanor.presenter.choice.view.other

import unnamed.CreationExtras
import unnamed.StateHost

/**
 * Falls back to CreationExtras.Empty when the owner resolves to null.
 */
class CreationExtrasProvider(
    private val ownerLazy: Lazy<StateHost?>,
) : () -> Any {

    override fun invoke() =
        ownerLazy.value?.defaultViewModelCreationExtras ?: CreationExtras.Empty
}
