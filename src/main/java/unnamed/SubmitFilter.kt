package unnamed

import com.norlanor.presenter.phone_verification.receive.PhoneNumberVerificationReceivingActivity
import io.reactivex.functions.Predicate

/** Lets a tap on submit through only while the whole code is typed. */
class SubmitFilter(private val activity: PhoneNumberVerificationReceivingActivity) : Predicate<Unit> {
    override fun test(t: Unit): Boolean = activity.binding.submitButton.isEnabled
}
