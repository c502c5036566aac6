/*
 * Signs in with a Kakao token and passes any received token on. On a 404 it stores the user name
 * in the registration cache and emits a KAKAO login result. Other errors go to Crashlytics.
 */
package unnamed

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import retrofit2.HttpException

suspend fun LoginHomeViewModel.signKakao(
        accessToken: String?,
        userName: String?) {
    val result = try {
        isLoading.value = true
        signInKakao(accessToken, userName)
    } finally {
        isLoading.value = false
    }
    result.getOrNull()?.data?.token?.also { onTokenReceived(it) }
    result.exceptionOrNull()
            ?.let {
                // 404 means the account is not registered yet: continue with sign-up
                if (it is HttpException && it.code() == 404) {
                    // The cached registration is copied, and its token is set to the user name
                    // before it is stored.
                    preferenceManager.getRegistrationCache().copy()
                            .also { cache ->
                                cache.token = userName
                            }
                            .also { cache -> preferenceManager.put(cache) }
                            .also { loginResult.emit(LoginType.KAKAO) }
                } else {
                    Firebase.crashlytics.recordException(it)
                }
            }
}
