package unnamed

import com.norlanor.presenter.signup.email.SignUpEmailActivity

/** Fills the injected fields of SignUpEmailActivity (the activity component). */
interface SignUpEmailComponent {
    fun injectSignUpEmailActivity(activity: SignUpEmailActivity)
}
