package unnamed

import com.kakao.sdk.auth.model.OAuthToken
import java.util.concurrent.CountDownLatch

class TokenRequestCallback(
    val errorRef: ValueHolder4<Throwable?>,
    val latch: CountDownLatch,
    val redirectUri: String,
    val tokenRef: ValueHolder4<OAuthToken?>
) : Function2<String?, Throwable?, Unit> {
    /**
     * The error path counts the latch down here. On success, the latch and both refs pass to
     * TokenResultCallback.
     */
    override fun invoke(authCode: String?, error: Throwable?) {
        if (error != null) {
            errorRef.value = error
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
