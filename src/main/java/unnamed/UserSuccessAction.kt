package unnamed

import com.kakao.sdk.user.model.User

/** Keeps the Kakao account's e-mail and id for the sign-up. */
class UserSuccessAction(private val source: KakaoLoginSingleSource) {
    fun invoke(user: User) {
        source.email = user.kakaoAccount?.email
        source.id = user.id?.toString()
    }
}
