/*
 * Asks the repository to resend the code and emits ResendFail or ResendSuccess. On success, the
 * returned code is copied into state only when a remote config flag reads true.
 */
package com.norlanor.presenter.login

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.DevelopmentModeLogin
import unnamed.DevelopmentModeLoginCallback
import unnamed.RemoteConfigReader

internal suspend fun EmailVerificationViewModel.resendAuthCode() {
    val response = repository.resendAuthCode(email, password)

    when {
        response.isFailure -> events.emit(VerificationEvent.ResendFail)
        else -> {
            val result = response.getOrThrow()
            events.emit(VerificationEvent.ResendSuccess)

            // If data, auth or code is null, this returns after the success event and leaves state
            // unchanged.
            val code = result.data?.auth?.code ?: return
            // 개발 모드일 때만 받은 인증코드를 상태에 반영합니다.
            val isDevelopment = suspendCancellableCoroutine<Boolean> { conti ->
                RemoteConfigReader.getInstance().read(DevelopmentModeLoginCallback(conti), DevelopmentModeLogin::class.java, "development_mode_login_new", true)
            }
            if (isDevelopment) state.update { it.copy(code = code) }
        }
    }
}
