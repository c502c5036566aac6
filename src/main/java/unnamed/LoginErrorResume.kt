/*
 * A Single that never succeeds: each subscriber gets the Kakao log-in's error at once, with a
 * user's cancel swapped for OAuthCancelException.
 */
package unnamed

import com.kakao.sdk.common.model.ClientError
import com.kakao.sdk.common.model.ClientErrorCause
import com.kakao.sdk.user.model.User
import com.norlanor.auth.OAuthCancelException
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.internal.disposables.EmptyDisposable

/** The Kakao log-in's failure, a cancel by the user as an OAuthCancelException. */
class LoginErrorResume(private val error: Throwable) : Single<User>() {
    /**
     * EmptyDisposable.error first hands the observer an inert disposable and then the error; any
     * other throwable passes unchanged.
     */
    override fun subscribeActual(observer: SingleObserver<in User>) = EmptyDisposable.error(
        if (error is ClientError && error.reason == ClientErrorCause.Cancelled) OAuthCancelException() else error,
        observer,
    )
}
