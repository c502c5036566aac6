/*
 * Turns the callback into a blocking result: it stores the token and error in holders, then
 * releases the latch for the thread that is waiting on it.
 */
package unnamed

import com.kakao.sdk.auth.model.OAuthToken
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

class TokenResultCallback(
    val tokenHolder: Ref.ObjectRef<OAuthToken?>,
    val errorHolder: Ref.ObjectRef<Throwable?>,
    val latch: CountDownLatch,
) : (OAuthToken?, Throwable?) -> Unit {
    override fun invoke(token: OAuthToken?, error: Throwable?) {
        // Both holders are set before countDown, so a thread that returns from await sees them
        // filled.
        tokenHolder.element = token
        errorHolder.element = error
        latch.countDown() // 🚩 콜백 완료 신호
    }
}
