/*
 * Supplies the activity's default view model creation extras, or empty extras when the owner is
 * null.
 */
package com.norlanor.presenter.choice.view.intro

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val ownerLazy: Lazy<ComponentActivity?>,
) : () -> CreationExtras {

    override fun invoke() =
        ownerLazy.value?.defaultViewModelCreationExtras ?: CreationExtras.Empty
}
