package unnamed

import com.norlanor.presenter.signup.profile.SignUpProfileActivity

/** What the activity component does for the sign-up profile screen (SignUpProfileActivityBase calls it). */
interface SignUpProfileActivityInjector {
    fun injectSignUpProfileActivity(signUpProfileActivity: SignUpProfileActivity)
}
