/*
 * Adapts a ViewOwnerProvider to Function0 so it can seed the lazy owner in TodayCardTurnOffView.
 */
package com.norlanor.presenter.todaycard.view

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerSupplier(
    private val ownerProvider: ViewOwnerProvider
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProvider.invoke()
    }
}
