/*
 * Turns the KakaoTalk app login callback into a Single, so the SDK's token or error ends the
 * subscriber's Single.
 */
package unnamed

import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.user.UserApiClient
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

/** Kakao log-in through the KakaoTalk app. */
class PrimaryLoginOnSubscribe(private val source: KakaoLoginSingleSource) : SingleOnSubscribe<OAuthToken> {
    /**
     * A callback with neither token nor error still fails the Single, with an
     * IllegalStateException, instead of leaving it pending.
     */
    override fun subscribe(emitter: SingleEmitter<OAuthToken>) =
        UserApiClient.instance.loginWithKakaoTalk(source.activity) { token, error ->
            if (token != null) emitter.onSuccess(token) else emitter.onError(error ?: IllegalStateException("no token"))
        }
}
