package com.norlanor.presenter.choice.view.intro

import unnamed.UrlUtils
import unnamed.StateHost

/**
 * Supplies the owner backing the view model; throws unless the activity is a StateHost.
 */
class ActivityOwnerProvider(
    private val view: ChoiceIntroView,
) : () -> StateHost {
    override fun invoke() =
        (UrlUtils.requireActivity(view.context) as StateHost)
}
