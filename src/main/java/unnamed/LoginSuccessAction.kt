package unnamed

import com.kakao.sdk.auth.model.OAuthToken

/** Keeps the Kakao access token for the sign-up. */
class LoginSuccessAction(private val source: KakaoLoginSingleSource) {
    fun invoke(token: OAuthToken) {
        source.token = token.accessToken
    }
}
