package unnamed

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.norlanor.auth.OAuthCancelException

/**
 * A sign-in with an outside account: what it leaves for the sign-up (the account's token, e-mail
 * and id) and the log-in itself, whose result is null when the user cancels or it fails.
 */
abstract class LoginSource<T> {
    var token: String? = null
    var email: String? = null
    var id: String? = null

    abstract suspend fun loginWithKakao(): T

    suspend fun login(): T? = runCatching { loginWithKakao() }
        .onFailure { if (it !is OAuthCancelException) Firebase.crashlytics.recordException(it) }
        .getOrNull()
}
