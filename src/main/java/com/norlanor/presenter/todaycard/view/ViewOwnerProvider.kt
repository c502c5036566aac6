/*
 * Finds the view-tree ViewModelStoreOwner for a TodayCardTurnOffView; throws NullPointerException
 * if none is reachable.
 */
package com.norlanor.presenter.todaycard.view

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner

class ViewOwnerProvider(
    private val view: TodayCardTurnOffView
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return view.findViewTreeViewModelStoreOwner()!!
    }
}
