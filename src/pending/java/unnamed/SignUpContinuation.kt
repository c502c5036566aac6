package unnamed

import com.norlanor.dorvalia.data.entity.user.RegisterSignUp
import com.norlanor.presenter.photo.ProfilePhotoRegistrationViewModel

class SignUpContinuation(private val registrationViewModel: ProfilePhotoRegistrationViewModel) {
    /**
     * Runs in this order: save the token, clear the analytics user, notify the sign-up, then
     * update the user.
     */
    suspend operator fun invoke(signUpRequest: RegisterSignUp) {
        with(registrationViewModel) {
            preferences.putString(
                "facebook_token",
                signUpRequest.token.toString()
            )
            analytics.setUser(null)
            SignUpNotifier.notifySignUp()
            // Gender falls back to 0 when none is cached. The second argument is always 0.
            userRepository.update(
                registrationCache.gender ?: 0,
                0,
                registrationCache.nickname,
                true
            )
        }
    }

}
