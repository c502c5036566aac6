package unnamed

import com.kakao.sdk.auth.model.OAuthToken
import java.util.concurrent.CountDownLatch

class TokenResultCallback(
    val tokenHolder: ValueHolder4<OAuthToken?>,
    val errorHolder: ValueHolder4<Throwable?>,
    val latch: CountDownLatch,
) : (OAuthToken?, Throwable?) -> Unit {
    override fun invoke(token: OAuthToken?, error: Throwable?) {
        // Both holders are set before countDown, so a thread awaiting the latch sees them.
        tokenHolder.value = token
        errorHolder.value = error
        latch.countDown() // 🚩 콜백 완료 신호
    }
}
