/*
 * Returns the lazily resolved owner's ViewModelStore, which triggers the owner lookup on first
 * call.
 */
package com.norlanor.presenter.todaycard.view

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreSupplier(
    private val lazy: Lazy<ViewModelStoreOwner>
) : Function0<Any> {
    override fun invoke(): Any {
        return lazy.value.viewModelStore
    }
}
