/*
 * Runs the screen where the user enters a 4-digit code to verify a phone number. It acts as the
 * VerificationView for a VerificationRepository: it calls the repository to verify the code or
 * resend it, and the repository calls back to show loading, errors or the resend countdown, or to
 * finish with RESULT_OK. A text watcher keeps the confirm button in step with the code length, and
 * a full code triggers verification by itself. An in-app broadcast receiver is registered in
 * onCreate and unregistered in finish.
 */
package com.DorvaLia.verification.receive

import android.content.IntentFilter
import android.graphics.Paint
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import databinding.ActivityVerificationBinding

import com.DorvaLia.R
import unnamed.DialogHelper
import com.DorvaLia.helpers.TextWatcherAdapter
import unnamed.BaseActivity

import rx.RxViewClicks

import java.util.concurrent.TimeUnit

import unnamed.GsonProvider

import datasource.VerificationDataSource

import presenter.VerificationRepository
import presenter.VerificationView

import text.StyledText

import api.AccountKitApi

class PhoneNumberVerificationReceivingActivity : BaseActivity(), VerificationView {

    lateinit var binding: ActivityVerificationBinding
    private lateinit var pinId: String

    override fun finishWithResult() {
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun updateConfirmButton() {
        // With exactly 4 characters the button is made clickable before performClick, because the
        // click stream in onCreate drops clicks while isClickable is false. Any other length,
        // including empty or null text, disables the button.
        if (binding.pin.text?.length == 4) {
            binding.buttonBackground.isClickable = true
            binding.buttonBackground.setRoundViewBackgroundColor(ContextCompat.getColor(this, R.color.light_blue))
            binding.progress.visibility = View.INVISIBLE
            binding.confirm.visibility = View.VISIBLE
            binding.buttonBackground.performClick()
        } else {
            setButtonDisabled()
        }
    }

    fun setButtonDisabled() {
        binding.buttonBackground.isClickable = false
        binding.buttonBackground.setRoundViewBackgroundColor(ContextCompat.getColor(this, R.color.disabled))
        binding.progress.visibility = View.INVISIBLE
        binding.confirm.visibility = View.VISIBLE
    }

    /**
     * The factory object is the lazy initializer, so the repository is built on first access,
     * which is in onCreate.
     */
    private val repository by lazy(RepositoryFactory)

    private val pinTextWatcher = object : TextWatcherAdapter(0) {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            updateConfirmButton()
        }
    }

    /**
     * The same lazy instance is passed to registerReceiver and unregisterReceiver, so both calls
     * refer to one receiver.
     */
    private val smsReceiver by lazy { SmsReceiver(this) }

    override fun showError(message: String?) {
        if (!isDestroyed) {
            DialogHelper.Holder.instance.showMessage(this, message ?: getString(R.string.common_server_response_error))
        }
    }

    override fun showLoading() {
        binding.buttonBackground.isClickable = false
        binding.buttonBackground.setRoundViewBackgroundColor(ContextCompat.getColor(this, R.color.light_blue))
        binding.progress.visibility = View.VISIBLE
        binding.confirm.visibility = View.INVISIBLE
    }

    override fun finish() {
        // finish can run more than once, from the toolbar and from finishWithResult. Only the
        // first call unregisters, because Android throws IllegalArgumentException when a receiver
        // that is not registered is unregistered.
        if (!isFinishing) {
            unregisterReceiver(smsReceiver)
        }
        super.finish()
    }

    override fun showResendCountdown() {
        binding.retry.isClickable = false
        binding.resendingProgress.visibility = View.INVISIBLE
        binding.retry.text = getString(R.string.verification_do_not_get_verification_code_sent)
        // After 2 * 1000 = 2000 ms the retry link is made clickable again.
        binding.retry.postDelayed({ showRetryEnabled() }, 2 * 1000L)
        binding.retry.paintFlags = binding.retry.paintFlags and (Paint.UNDERLINE_TEXT_FLAG.inv())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityVerificationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // If the extra is missing, the code is verified against an empty pin id.
        pinId = intent.getStringExtra("pin_id") ?: ""
        intent.getStringExtra("phone_number")
        intent.getStringExtra("country_code")
        repository.view = this
        binding.toolbar.setNavigationOnClickListener {  finish()  }
        binding.pin.addTextChangedListener(pinTextWatcher)

        // Clicks are dropped while the button is disabled or loading. throttleFirst keeps only the
        // first click in each 700 ms window, so an automatic performClick followed by a tap sends
        // one verify request.
        RxViewClicks.clicks(binding.buttonBackground)
            .filter { binding.buttonBackground.isClickable }
            .throttleFirst(700, TimeUnit.MILLISECONDS)
            .subscribe({
                showLoading()
                repository.verify(pinId, binding.pin.text.toString())
            }, Throwable::printStackTrace)

        RxViewClicks.clicks(binding.retry)
            .throttleFirst(700, TimeUnit.MILLISECONDS)
            .subscribe({ showResending()
                // The phone number and country code are read again from the launch intent on every
                // resend.
                repository.sendVerification(intent.getStringExtra("phone_number"),
                    intent.getStringExtra("country_code"))}, Throwable::printStackTrace)


        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from within this app.
        ContextCompat.registerReceiver(
            this,
            smsReceiver,
            IntentFilter("broadcast.phone.verification"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )

        binding.pin.requestFocus()
        // The keyboard is shown 100 ms after the pin field takes focus.
        binding.pin.postDelayed({ showKeyboard(binding.pin) }, 100)

    }

    override fun onResume() {
        super.onResume()
        val param = Bundle()
        param.putString("screen_name", "signup_phone_auth_code")
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Clears the repository's subscriptions so pending results no longer reach this view after
        // it is destroyed.
        repository.disposables.clear()
    }

    override fun clearPin() {
        binding.pin.text?.clear()
    }

    override fun showResending() {
        binding.retry.isClickable = false
        binding.resendingProgress.visibility = View.VISIBLE
        binding.retry.text = getString(R.string.verification_do_not_get_verification_code_resending)
        binding.retry.paintFlags = binding.retry.paintFlags and (Paint.UNDERLINE_TEXT_FLAG.inv())
    }

    override fun showRetryEnabled() {
        binding.retry.isClickable = true
        binding.resendingProgress.visibility = View.INVISIBLE
        binding.retry.text = getString(R.string.verification_do_not_get_verification_code)
        val s = getString(R.string.verification_do_not_get_verification_code)
        // Replaces the plain text set above with the styled version of the same string.
        binding.retry.text = StyledText.from(s)
        binding.retry.paintFlags = binding.retry.paintFlags or Paint.UNDERLINE_TEXT_FLAG

    }

    /**
     * The confirm callback refocuses and clears the pin field, then calls updateConfirmButton.
     * With an empty field this takes the disabled branch, so the user has to enter the code again.
     */
    override fun showErrorDialog(description: String?) {
            if (!isDestroyed) {
                DialogHelper.Holder.instance.showAlert(this,
                    if (description.isNullOrEmpty()) getString(R.string.common_server_response_error) else description,
                    getString(R.string.common_confirm),
                    { binding.pin.requestFocus()
                    binding.pin.postDelayed({ showKeyboard(binding.pin) }, 100)
                    binding.pin.text?.clear()
                    updateConfirmButton() })
            }
    }

    /**
     * Builds the repository around a Retrofit-created AccountKitApi wrapped in a
     * VerificationDataSource.
     */
    private object RepositoryFactory : () -> VerificationRepository {
        override fun invoke(): VerificationRepository = VerificationRepository(
            client = GsonProvider.retrofit.create(AccountKitApi::class.java).let(::VerificationDataSource)
        )
    }
}
