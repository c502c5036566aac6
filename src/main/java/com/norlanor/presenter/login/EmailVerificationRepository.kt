package com.norlanor.presenter.login

import com.google.firebase.Firebase
import com.google.firebase.appcheck.appCheck
import com.norlanor.dorvalia.data.entity.BaseModelV2
import com.norlanor.dorvalia.data.entity.user.NormalLogin
import com.norlanor.dorvalia.data.entity.user.NormalLoginVerifyResponseData
import com.norlanor.dorvalia.data.entity.user.ProfileUserInfo
import kotlinx.coroutines.tasks.await
import unnamed.UserApi3

/** The calls of the e-mail code check: the code against the log-in's request token, a new code, the profile. */
class EmailVerificationRepository(private val api: UserApi3) {
    /** The token of the log-in that asked for the code; a resent code gives a new one. */
    var requestToken: String = ""

    suspend fun verifyEmailPin(pin: String, email: String): BaseModelV2<NormalLoginVerifyResponseData> =
        api.normalLoginVerify(pin, requestToken)

    /** Logs in again, which mails a new code. */
    suspend fun resendAuthCode(email: String, password: String): Result<BaseModelV2<NormalLogin>> = runCatching {
        val appCheck = Firebase.appCheck.getAppCheckToken(false).await()
        api.normalLogin(appCheck.token, "", email, password)
            .also { response -> response.data?.auth?.token?.let { requestToken = it } }
    }

    suspend fun fetchProfile(token: String): ProfileUserInfo = api.getProfile(token)
}
