// Stand-in for the Kakao SDK v2 (com.kakao.sdk:v2-*, served only from Kakao's own repository, not Maven Central). Kakao log-in:
// there is no KakaoTalk app here, and an account log-in is cancelled unless a test has signed a Kakao account in.
package com.kakao.sdk.user

import android.content.Context
import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.common.model.ClientError
import com.kakao.sdk.common.model.ClientErrorCause
import com.kakao.sdk.user.model.User

class UserApiClient {
    /** The account a log-in signs in with (token and user); none: the user cancels. */
    var account: Pair<OAuthToken, User>? = null

    private var signedIn: Pair<OAuthToken, User>? = null

    fun isKakaoTalkLoginAvailable(context: Context): Boolean = false

    fun loginWithKakaoTalk(context: Context, callback: (token: OAuthToken?, error: Throwable?) -> Unit) =
        loginWithKakaoAccount(context, callback)

    fun loginWithKakaoAccount(context: Context, callback: (token: OAuthToken?, error: Throwable?) -> Unit) {
        signedIn = account
        val token = signedIn?.first
        if (token != null) callback(token, null) else callback(null, ClientError(ClientErrorCause.Cancelled))
    }

    /** Signs the user out; the callback gets no error, as for a user signed out already. */
    fun logout(callback: (error: Throwable?) -> Unit) {
        signedIn = null
        callback(null)
    }

    /** The signed-in user. */
    fun me(callback: (user: User?, error: Throwable?) -> Unit) {
        val user = signedIn?.second
        if (user != null) callback(user, null) else callback(null, ClientError(ClientErrorCause.TokenNotFound))
    }

    companion object {
        @JvmStatic
        val instance: UserApiClient by lazy { UserApiClient() }
    }
}
