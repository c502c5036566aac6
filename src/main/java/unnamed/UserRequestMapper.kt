/*
 * Turns a finished Kakao login into a Single of the logged-in user's profile.
 */
package unnamed

import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.user.UserApiClient
import com.kakao.sdk.user.model.User
import io.reactivex.Single

/** Once logged in, the Kakao user. */
class UserRequestMapper(private val source: KakaoLoginSingleSource) {
    /**
     * Calls UserApiClient.me anew on each subscription; with neither user nor error it fails with
     * IllegalStateException.
     */
    fun invoke(token: OAuthToken): Single<User> = Single.create { emitter ->
        UserApiClient.instance.me { user, error ->
            if (user != null) emitter.onSuccess(user) else emitter.onError(error ?: IllegalStateException("no user"))
        }
    }
}
