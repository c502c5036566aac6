package unnamed

import com.norlanor.presenter.signup.email.SignUpEmailActivity

/** Fills the e-mail sign-up screen's own fields (ActivityComponent calls these). */
object AppUtils {
    @JvmStatic
    fun injectLoginHomeRepository(activity: SignUpEmailActivity, repository: LoginHomeRepository) {
        activity.loginHomeRepository = repository
    }

    @JvmStatic
    fun injectChatRepository(activity: SignUpEmailActivity, repository: UserApi) {
        activity.userRepository = repository
    }
}
