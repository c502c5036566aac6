package unnamed

import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.user.UserApiClient
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

/** Kakao log-in with the Kakao account (in the browser), where KakaoTalk is not at hand. */
class AlternateLoginOnSubscribe(private val source: KakaoLoginSingleSource) : SingleOnSubscribe<OAuthToken> {
    override fun subscribe(emitter: SingleEmitter<OAuthToken>) =
        UserApiClient.instance.loginWithKakaoAccount(source.activity) { token, error ->
            if (token != null) emitter.onSuccess(token) else emitter.onError(error ?: IllegalStateException("no token"))
        }
}
