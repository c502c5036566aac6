package unnamed

import com.kakao.sdk.user.model.User
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Resumes the waiting coroutine with the received user.
 */
class UserInfoCallback(
        val continuation: CancellableContinuation<User>
) : (User) -> Unit {
    override fun invoke(user: User) {
        // Resuming twice throws IllegalStateException, so this must be invoked only once.
        continuation.resume(user)
    }
}
