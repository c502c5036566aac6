package unnamed

import com.norlanor.dorvalia.data.entity.user.RegisterSignUp
import com.norlanor.presenter.photo.ProfilePhotoRegistrationViewModel

class SignUpContinuation(private val registrationViewModel: ProfilePhotoRegistrationViewModel) {
    /**
     * Runs in this order: save the token, register the push token for it, notify the sign-up,
     * then save the user. A refused sign-up (no token) keeps nothing and fails with the server's message.
     */
    suspend operator fun invoke(signUpRequest: RegisterSignUp) {
        with(registrationViewModel) {
            preferences.putString(
                "facebook_token",
                checkNotNull(signUpRequest.token) { signUpRequest.message.orEmpty() }
            )
            analytics.registerToken(null)
            ProfileRefresher.refresh()
            // Gender falls back to 0 when none is cached. The second argument is always 0.
            userRepository.saveUser(
                registrationCache.gender ?: 0,
                0,
                registrationCache.nickname,
                true
            )
        }
    }

}
