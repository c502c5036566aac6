/*
 * Logs out of Kakao, logs back in and records the result for analytics, sending only errors that
 * are not cancellations to Crashlytics. On success, the account email, id and token are saved in
 * the registration cache, and the view model is asked to sign in with that id and token.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norlanor.auth.OAuthCancelException
import com.norlanor.presenter.loginhome.LoginHomeActivity
import kotlinx.coroutines.launch

private fun log(name: String) = AnalyticsLogger.logEventName(name)

/**
 * 카카오 계정 정보를 체크하여 회원가입에 따른 프로세스를 결정하는 suspend 함수
 */
suspend fun LoginHomeActivity.checkAccountOfKakao() {
    // runCatching turns any exception from logout or login into a failed Result, so this function
    // does not throw for a failed login.
    val kObject = runCatching {
        kakaoLoginHelper.logoutFromKakao()
        kakaoLoginHelper.loginWithKakao()
    }

    kObject.onSuccess {
        log("kakao_login_success")
    }
    kObject.onFailure {
        when (it) {
            is OAuthCancelException -> log("kakao_login_cancel")
            else -> {
                log("kakao_login_error")
                FirebaseCrashlytics.getInstance().recordException(it)
            }
        }
    }
    // Runs after the logging above, so the success event is logged before sign-in starts.
    kObject.onSuccess {
        preferenceManager.getRegistrationCache().copy().run {
            email = it.kakaoAccount?.email
            kakaoId = kakaoLoginHelper.id
            token = kakaoLoginHelper.token
            preferenceManager.put(this)
        }

        val preKakaoId = kakaoLoginHelper.id
        val preKakaoToken = kakaoLoginHelper.token

        // launch does not wait, so this function returns before signKakao finishes.
        viewModel.viewModelScope.launch { viewModel.signKakao(preKakaoId, preKakaoToken) }
    }
}
