/*
 * Checks the entered PIN through the gateway and asks it to resend the PIN. Each call runs on the
 * io scheduler, and its answer is handled on the main thread against the attached screen. Every
 * subscription joins disposables, so clearing them drops any answer still pending.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import com.norlanor.presenter.phone_verification.receive.PhoneNumberVerificationReceivingActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

/**
 * Presenter of the code-entry step. A right code ends the verification with the verified number
 * as the screen's result (country_code, phone_number).
 */
class PhoneVerificationPresenter(private val gateway: PhoneVerificationGateway) {
    /**
     * Must be set before either call, because both answers use it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var view: PhoneNumberVerificationReceivingActivity

    val disposables = CompositeDisposable()

    fun sendVerifyCode(pinId: String, code: String, idToken: String?) {
        gateway.verifyPin(pinId, code, idToken)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (response.code == 200) {
                    view.hideLoadingDialog()
                    // The verified number comes from the screen's verifyCode, not from the
                    // response, and the screen then closes with it as its RESULT_OK result.
                    view.setResult(
                        Activity.RESULT_OK, Intent()
                            .putExtra("country_code", view.verifyCode.countryCode)
                            .putExtra("phone_number", view.verifyCode.phoneNumber)
                    )
                    view.finish()
                } else {
                    // A rejected code empties the code field so the user can type it again. A
                    // failed call shows the error with a null message.
                    view.binding.codeInput.clearCode()
                    view.showErrorMessage(response.message)
                }
            }, { view.showErrorMessage(null) })
            .addTo(disposables)
    }

    /** A new PIN is texted to the same number; a failure ends in the error dialog. */
    fun resendCode(pinId: String) {
        gateway.resendPin(pinId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (response.code != 200) view.showErrorDialog(response.message)
            }, { view.showErrorDialog(null) })
            .addTo(disposables)
    }
}
