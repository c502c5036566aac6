/*
 * Finds the activity hosting a ChoiceTurnOffView from its context and casts it, throwing when it
 * is not a ComponentActivity.
 */
package com.norlanor.presenter.choice.view.other

import androidx.activity.ComponentActivity as StateHost
import unnamed.ActivityUtils

class ActivityOwnerProvider(
    private val view: ChoiceTurnOffView,
) : () -> StateHost {
    override fun invoke() =
        (ActivityUtils.findActivity(view.context) as StateHost)
}
