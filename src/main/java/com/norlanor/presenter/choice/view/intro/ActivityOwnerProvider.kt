package com.norlanor.presenter.choice.view.intro

import android.view.View
import androidx.activity.ComponentActivity
import unnamed.ActivityUtils

/**
 * Supplies the owner backing the view model; throws unless the activity is a ComponentActivity.
 */
class ActivityOwnerProvider(
    private val view: View,
) : () -> ComponentActivity {
    override fun invoke() =
        (ActivityUtils.findActivity(view.context) as ComponentActivity)
}
