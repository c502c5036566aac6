/*
 * Resolves the StoreDiscount experiment variant for a StateHost and reports it to a
 * VariantCallback from the host's lifecycle coroutine scope.
 */
package com.norlanor.presenter.web

import androidx.lifecycle.coroutineScope
import com.norlanor.dorvalia.data.entity.experiment.Experiments
import kotlinx.coroutines.launch
import unnamed.StateHost

object StoreExperimentHelper {

    fun getVariant(host: StateHost, callback: VariantCallback) {
        val resolver = lazy { host.variantResolver }
        // The lazy resolver is read only inside this coroutine. If the lifecycle is destroyed
        // first, the scope is cancelled and the callback may never fire.
        host.lifecycle.coroutineScope.launch {
            val v = resolver.value
            val eExpVariant = v.resolveVariant(Experiments.StoreDiscount)
            callback.onVariant(eExpVariant)
        }
    }

    interface VariantCallback {
        fun onVariant(variant: Experiments.StoreDiscount.Variant)
    }
}
