/*
 * Supplies the owner's default ViewModelProvider.Factory; the cast throws ClassCastException if
 * the owner lacks HasDefaultViewModelProviderFactory.
 */
package com.norlanor.presenter.todaycard.view

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactorySupplier(
    val lazy: Lazy<ViewModelStoreOwner>
) : Function0<Any> {
    override fun invoke(): Any {
        val owner = lazy.value
        return (owner as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
    }
}
