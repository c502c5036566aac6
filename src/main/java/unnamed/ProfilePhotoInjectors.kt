/*
 * Sets the photo registration screen's login home repository from outside the activity.
 */
package unnamed

import com.norlanor.presenter.photo.ProfilePhotoRegistrationActivity

object ProfilePhotoInjectors {
    @JvmStatic
    fun injectLoginHomeRepository(activity: ProfilePhotoRegistrationActivity, repository: LoginHomeRepository) {
        activity.loginHomeRepository = repository
    }
}
