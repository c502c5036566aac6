/*
 * Supplies the owner's default creation extras to ViewModelLazyDelegate, resolving the shared lazy
 * owner on each call.
 */
package com.norlanor.presenter.todaycard.view

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelExtrasSupplier(
    private val owner: Lazy<ViewModelStoreOwner>
) : Function0<Any> {
    override fun invoke(): Any {
        val owner = owner.value
        // Owners without a default factory get CreationExtras.Empty.
        val defaultExtras = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
        return defaultExtras
    }
}
