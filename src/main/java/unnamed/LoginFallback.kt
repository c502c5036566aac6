package unnamed

import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.common.model.ClientError
import com.kakao.sdk.common.model.ClientErrorCause
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

/** A failed KakaoTalk log-in falls back to the Kakao account, unless the user cancelled it. */
class LoginFallback(private val source: KakaoLoginSingleSource) : Function<Throwable, SingleSource<OAuthToken>> {
    override fun apply(error: Throwable): SingleSource<OAuthToken> =
        if (error is ClientError && error.reason == ClientErrorCause.Cancelled) Single.error(error)
        else Single.create(AlternateLoginOnSubscribe(source))
}
