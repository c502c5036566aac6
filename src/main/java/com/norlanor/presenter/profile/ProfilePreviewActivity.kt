/*
 * Puts ProfilePreviewBody on screen as Compose content, backed by a StateHolderViewModel scoped to
 * this activity. The body's back action calls finish and closes the screen.
 */
package com.norlanor.presenter.profile

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import unnamed.AnalyticsEventLogger
import unnamed.ProfileInput
import unnamed.ProfilePreviewActivityBase
import unnamed.ProfilePreviewBody
import unnamed.StateHolderViewModel

/** My profile as other users see it. */
class ProfilePreviewActivity : ProfilePreviewActivityBase() {
    lateinit var analyticsLogger: AnalyticsEventLogger

    lateinit var viewContext: ProfileInput

    /**
     * viewModels() ties the instance to this activity, so it survives configuration changes such
     * as rotation.
     */
    private val viewModel: StateHolderViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ProfilePreviewBody(viewModel, onBack = ::finish)
        }
    }
}
