package com.norlanor.presenter.choice.view.other

import unnamed.UrlUtils
import unnamed.StateHost

/**
 * Supplies the owner backing the view model; throws unless the activity is a StateHost.
 */
class ActivityOwnerProvider(
    private val view: ChoiceTurnOffView,
) : () -> StateHost {
    override fun invoke() =
        (UrlUtils.requireActivity(view.context) as StateHost)
}
