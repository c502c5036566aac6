/*
 * Turns failures from the view model's event flow into user feedback. A ResolvableApiException
 * hands its status to the launcher so the system can show a resolution screen. An
 * ApiErrorException shows its own message, an IOException a network error string, and any other
 * throwable a generic error. Each of these appears as a toast through the activity's toaster.
 */
package com.norlanor.presenter.signup.renewal

import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import com.DorvaLia.R
import com.google.android.gms.common.api.ResolvableApiException
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector
import unnamed.ApiErrorException
import androidx.activity.compose.ManagedActivityResultLauncher

class ResolutionResultHandler(
    private val launcher: ManagedActivityResultLauncher<IntentSenderRequest, ActivityResult>,
    private val activity: NewSignUpProfileActivity,
) : FlowCollector<RenewalResult> {
    override suspend fun emit(value: RenewalResult) {
        // Used as a statement, so any RenewalResult other than Failure passes through with no
        // effect.
        when (value) {
            is RenewalResult.Failure -> {

                when (val throwable = value.throwable) {
                    is ResolvableApiException -> {
                        // The activity registers this launcher with an empty result callback, so
                        // the resolution's outcome is not acted on here.
                        throwable.status.startResolutionForResult(launcher)
                    }
                    else -> {
                        when (throwable) {
                            is ApiErrorException -> {
                                activity.toaster.show(throwable.errorMessage)
                            }
                            is IOException -> {
                                activity.toaster.show(R.string.network_error)
                            }
                            else -> {
                                activity.toaster.show(R.string.InApp_error)
                            }
                        }
                    }
                }
            }
        }
    }
}
