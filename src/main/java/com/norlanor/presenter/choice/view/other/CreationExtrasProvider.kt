/*
 * Supplies the activity's default view model creation extras, falling back to empty extras when
 * the owner is null.
 */
package com.norlanor.presenter.choice.view.other

import androidx.activity.ComponentActivity as StateHost
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val ownerLazy: Lazy<StateHost?>,
) : () -> CreationExtras {

    override fun invoke() =
        ownerLazy.value?.defaultViewModelCreationExtras ?: CreationExtras.Empty
}
