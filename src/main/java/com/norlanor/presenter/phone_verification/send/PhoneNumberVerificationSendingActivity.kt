/*
 * Collects a country code and phone number, shows a loading dialog, and asks PhoneVerifierWrapper
 * to send a PIN. showCodeEntry and showError are the two ways a send ends, and each hides that
 * dialog. showCountry sets the country shown at start, after loadDefaultCountry. When the
 * code-entry screen returns RESULT_OK, its data plus the chosen country becomes this screen's
 * result and the screen closes.
 */
package com.norlanor.presenter.phone_verification.send

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import com.norlanor.dorvalia.data.entity.user.VerifyCode
import com.norlanor.presenter.phone_verification.receive.PhoneNumberVerificationReceivingActivity
import javax.inject.Inject
import unnamed.BaseActivity
import unnamed.DialogHelper
import unnamed.LayoutInflaterProvider
import unnamed.PhoneVerificationBinding
import unnamed.PhoneVerificationInjector
import unnamed.PhoneVerifierWrapper

/**
 * Phone-number step of phone verification: a PIN is sent to the number, the code-entry screen
 * checks it, and the verified number (country_code, phone_number, country) goes back to the
 * screen that started the verification.
 */
class PhoneNumberVerificationSendingActivity : BaseActivity() {
    lateinit var binding: PhoneVerificationBinding

    @Inject
    lateinit var presenter: PhoneVerifierWrapper

    /** The country whose code is shown, sent back with the number. */
    var country: String = ""

    /**
     * The launcher is registered as a property initializer, so it exists before the activity
     * starts, as the result API requires; a cancelled check leaves this screen open for another
     * try.
     */
    private val receiving = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            // The receiving screen's data is kept and the country name is added; if there is no
            // data, a fresh intent carries only the country.
            setResult(RESULT_OK, (result.data ?: Intent()).putExtra("country", country))
            finish()
        }
    }

    override fun inject() {
        (generatedComponent() as PhoneVerificationInjector).injectPhoneNumberVerificationSendingActivity(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PhoneVerificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        LayoutInflaterProvider.apply(binding.root)
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.sendButton.setOnClickListener { send() }
        presenter.loadDefaultCountry(this)
    }

    override fun onStop() {
        super.onStop()
        // The presenter's pending work is cleared whenever the screen stops, not only when it is
        // destroyed.
        presenter.disposables.clear()
    }

    fun showCountry(name: String, code: String) {
        // The name is kept for the result, while only the dial code goes into the input, where the
        // user may still edit it.
        country = name
        binding.countryCodeInput.setText(code)
    }

    fun send() {
        // Spaces and a leading plus are dropped, so "+1 " becomes "1"; the number is only trimmed.
        val countryCode = binding.countryCodeInput.text.toString().trim().removePrefix("+")
        val phoneNumber = binding.phoneInput.text.toString().trim()
        // The loading dialog stays up until showCodeEntry or showError hides it.
        showLoadingDialog()
        presenter.sendPin(this, countryCode, phoneNumber)
    }

    fun showCodeEntry(verifyCode: VerifyCode) {
        hideLoadingDialog()
        // The verify code travels under the receiving screen's VERIFY_PIN key, and its answer
        // comes back to the receiving launcher above.
        receiving.launch(
            Intent(this, PhoneNumberVerificationReceivingActivity::class.java)
                .putExtra(PhoneNumberVerificationReceivingActivity.VERIFY_PIN, verifyCode)
        )
    }

    fun showError(message: String) {
        hideLoadingDialog()
        // The dialog is skipped once the activity is destroyed, since an error can be reported
        // after the screen has gone.
        if (!isDestroyed) DialogHelper.instance.showMessage(this, message)
    }

    companion object {
        @JvmStatic
        fun newIntent(context: Context): Intent = Intent(context, PhoneNumberVerificationSendingActivity::class.java)
    }
}
