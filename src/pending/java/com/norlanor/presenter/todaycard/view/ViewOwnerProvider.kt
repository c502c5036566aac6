package com.norlanor.presenter.todaycard.view

import unnamed.ViewModelStoreHolder
import unnamed.findViewModelStoreOwner

/**
 * Each call searches for the store owner from the view again. Callers cache the result through a
 * lazy.
 */
class ViewOwnerProvider(
    private val view: TodayCardTurnOffView
) : Function0<ViewModelStoreHolder> {
    override fun invoke(): ViewModelStoreHolder {
        return view.findViewModelStoreOwner()
    }
}
