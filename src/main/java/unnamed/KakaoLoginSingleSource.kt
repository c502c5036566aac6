/*
 * Logs a user in through the Kakao SDK and suspends until a User arrives. If UserApiClient reports
 * the app login available, that login runs first and falls back through LoginFallback on error;
 * otherwise the alternate login runs. The result passes a success hook, is mapped into a second
 * Single by UserRequestMapper, passes another hook, and then resumes the coroutine.
 */
package unnamed

import com.kakao.sdk.user.UserApiClient
import com.kakao.sdk.user.model.User
import com.norlanor.presenter.loginhome.LoginHomeActivity

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.suspendCancellableCoroutine

class KakaoLoginSingleSource(val activity: LoginHomeActivity) : LoginSource<User>() {
    /** Signs the Kakao user out before a new log-in. */
    fun logoutFromKakao() = UserApiClient.instance.logout { }

    override suspend fun loginWithKakao(): User = suspendCancellableCoroutine { continuation ->
        (if (UserApiClient.instance.isKakaoTalkLoginAvailable(activity)) Single.create(PrimaryLoginOnSubscribe(this))
                .onErrorResumeNext(LoginFallback(this))
        else Single.create(AlternateLoginOnSubscribe(this)))
            .doOnSuccess(LoginSuccessAction(this)::invoke)
            .flatMap(UserRequestMapper(this)::invoke)
            .doOnSuccess(UserSuccessAction(this)::invoke)
            .onErrorResumeNext { LoginErrorResume(it) }
            .applyIoMainSingle()
            .subscribeBy(
                onError = { continuation.resumeWithException(it) },
                onSuccess = { continuation.resume(it) }
            )
            .addTo(CompositeDisposable().also { disposables -> continuation.invokeOnCancellation { disposables.dispose() } })
    }
}
