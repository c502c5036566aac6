package unnamed

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.norlanor.presenter.phone_verification.receive.PhoneNumberVerificationReceivingActivity

/** Firebase checked the code: the server is then told the PIN as for a texted code. */
class SignInCompleteListener(private val activity: PhoneNumberVerificationReceivingActivity) : OnCompleteListener<AuthResult> {
    override fun onComplete(task: Task<AuthResult>) {
        if (task.isSuccessful) {
            activity.presenter.sendVerifyCode(activity.verifyCode.pinId, activity.binding.codeInput.getCode(), null)
        } else {
            activity.binding.codeInput.clearCode()
            activity.showErrorMessage(task.exception?.message)
        }
    }
}
