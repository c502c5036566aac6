/*
 * Suspends while the view model's eventFlow emits, passing each RenewalResult to a
 * ResolutionResultHandler built with the launcher and activity.
 */
package com.norlanor.presenter.signup.renewal

import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.compose.ManagedActivityResultLauncher

class ResolutionFlowCollector(
    private val viewModel: NewSignUpProfileViewModel,
    private val launcher: ManagedActivityResultLauncher<IntentSenderRequest, ActivityResult>,
    private val activity: NewSignUpProfileActivity,
) {
    suspend operator fun invoke() {
        // collect returns only when the flow completes, so this must run in a cancellable
        // coroutine such as a LaunchedEffect.
        viewModel.eventFlow.collect(ResolutionResultHandler(launcher, activity))
    }
}
