/*
 * Forwards the result, cast to a nullable Kakao User, together with any error to the relay.
 */
package unnamed

import com.kakao.sdk.user.model.User

internal class UserCallbackAdapter(
    private val callback: SingleEmitterRelay<User>
): BaseBarcodeWriter(0) {
    override fun deliverResult(result: Any?, error: Throwable?) {
        val user = result as User?
        callback.invoke(user, error)
    }
}
