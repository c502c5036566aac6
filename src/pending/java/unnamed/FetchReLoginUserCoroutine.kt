/*
 * Coroutine body for the login home screen. It loads the onboarding result, user and settings
 * through the view model, publishes them to its state holders and logs analytics for the relogin
 * case. Cancellation is rethrown so the coroutine stops normally; other errors go to Crashlytics
 * and are dropped.
 */
package unnamed

import android.os.Bundle
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.norlanor.dorvalia.data.entity.onboarding.OnBoardingEntity
import java.util.concurrent.CancellationException

class FetchReLoginUserCoroutine(val viewModel: LoginHomeViewModel) : suspend (CoroutineScope2) -> Unit {
    override suspend fun invoke(p1: CoroutineScope2) {
        try {
            // All three loads are called in order before any state is updated.
            val itemsResult = viewModel.repository.loadAll()
            val userItem = viewModel.repository.loadItem()

            val loginUserResult = viewModel.settingApi.observeSettings()
            userItem.data?.let {
                viewModel.userState.updateState(null, it)
            }

            itemsResult.onSuccess { modelV2 ->
                if (modelV2.code == 404) {
                    viewModel.reloginState.value = null
                    AnalyticsLogger.logScreenName("onboarding")
                } else {
                    viewModel.reloginState.value = modelV2.data
                    val args = Bundle().apply {
                        putString("login_screen_type", viewModel.loginType)
                        putBoolean("hasAccount", true)
                    }
                    viewModel.analytics.logEvent("signup_intro", args)

                    val reloginBundle = Bundle().apply {
                        // A null data logs a null loginType; data of another type throws
                        // ClassCastException, caught below.
                        putString("loginType", (modelV2.data as OnBoardingEntity.ReLoginUser?)?.snsType)
                    }
                    viewModel.analytics.logEvent("onboarding_show_relogin_user", reloginBundle)

                    AnalyticsLogger.logScreenName("relogin_onboarding")
                }
            }

            loginUserResult.data?.let {
                viewModel.loginUserState.updateState(null, it)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Firebase.crashlytics.recordException(e)
        }
    }
}
