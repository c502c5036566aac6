/*
 * Handles the authorization-code step of a Kakao login: an error is stored and releases the
 * waiting latch, while a code is exchanged for a token through a callback given the same refs and
 * latch.
 */
package unnamed

import com.kakao.sdk.auth.model.OAuthToken
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

class TokenRequestCallback(
    val errorRef: Ref.ObjectRef<Throwable?>,
    val latch: CountDownLatch,
    val redirectUri: String,
    val tokenRef: Ref.ObjectRef<OAuthToken?>
) : Function2<String?, Throwable?, Unit> {
    override fun invoke(authCode: String?, error: Throwable?) {
        if (error != null) {
            errorRef.element = error
            latch.countDown()
        } else {
            TokenRepository.instance.requestToken(
                authCode = authCode!!,
                redirectUri = redirectUri,
                callback = TokenResultCallback(tokenRef, errorRef, latch)
            )
        }
    }
}
