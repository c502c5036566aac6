/*
 * Shows a screen where the user enters a numeric verification PIN and sends it either to Firebase
 * phone sign-in or to the presenter, depending on `verifyCode.type`. Each digit change runs
 * `updateSubmitState`, which submits on its own once the entered code reaches `pinLength`. Codes
 * can also arrive through the in-app "broadcast.phone.verification" broadcast that
 * `MySMSBroadcastReceiver` sends. For Firebase, `onCreate` starts `verifyPhoneNumber`, and the id
 * that `onCodeSent` stores is needed before `submitCode` can build a credential. `verifyCode` must
 * be read from the intent in `onCreate` before any of this runs.
 */
package com.norlanor.presenter.phone_verification.receive

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.coroutineScope
import com.DorvaLia.R
import com.google.firebase.Firebase
import com.google.firebase.FirebaseException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.crashlytics.crashlytics
import com.jakewharton.rxbinding3.view.clicks
import com.norlanor.dorvalia.data.entity.user.VerifyCode
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.AnalyticsLogger
import unnamed.CancelVerificationListener
import unnamed.DialogHelper
import unnamed.LayoutInflaterProvider
import unnamed.PhoneVerificationPresenter
import unnamed.PhoneVerificationReceiverBase
import unnamed.ReceivingLayoutBinding
import unnamed.ResendClickConsumer
import unnamed.ResendErrorConsumer
import unnamed.SignInCompleteListener
import unnamed.SimpleTextWatcher
import unnamed.SubmitFilter

class PhoneNumberVerificationReceivingActivity : PhoneVerificationReceiverBase() {
    /**
     * Inflated on first access, which is the `setContentView` call in `onCreate`, so views exist
     * before any listener is attached.
     */
    private val bindingLazy = lazy { ReceivingLayoutBinding.inflate(layoutInflater) }
    /**
     * Filled in `onCreate` from the `VERIFY_PIN` extra, with a null type defaulting to `INFO_BIP`
     * and a null `pinLength` defaulting to 4. Reading it earlier throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var verifyCode: VerifyCode
    val binding get() = bindingLazy.value

    @Inject
    lateinit var presenter: PhoneVerificationPresenter

    /**
     * Stays null until Firebase calls `onCodeSent`; until then a Firebase submit only resets the
     * loading state.
     */
    var verificationId: String? = null

    private val firebaseAuth: FirebaseAuth = FirebaseAuth.getInstance()

    private val textWatcher = object : SimpleTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            updateSubmitState()
        }
    }

    /**
     * With `pinLength` 4, typing the fourth digit enables the button and submits immediately, and
     * deleting one digit disables it again.
     */
    fun updateSubmitState() {
        val length = binding.codeInput.getCode().length
        if (length != verifyCode.pinLength) {
            binding.submitButton.isEnabled = false
        } else {
            binding.submitButton.isEnabled = true
            submitCode()
        }
    }

    /**
     * Shows loading and disables the button first so a second submit cannot start while one is in
     * flight. Firebase codes are checked through `signInWithCredential`, whose result goes to
     * `SignInCompleteListener`; all other types go to the presenter with the `pinId`.
     */
    fun submitCode() {
        showLoadingDialog()
        binding.submitButton.isEnabled = false

        if (verifyCode.type == VerifyCode.Type.FIREBASE) {
            verificationId?.let {
                val credential = PhoneAuthProvider.getCredential(it, binding.codeInput.getCode())
                firebaseAuth.signInWithCredential(credential)
                    .addOnCompleteListener(this, SignInCompleteListener(this))
            } ?: run {
                // No verification id yet, so the loading state is undone and the user can try
                // again.
                hideLoadingDialog()
                binding.submitButton.isEnabled = true
            }
            // Returning here keeps a Firebase code from also being sent to the presenter.
            return
        }

        presenter.sendVerifyCode(verifyCode.pinId, binding.codeInput.getCode(), null)
    }

    private val smsReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A broadcast can still arrive while the activity is being torn down, so the views are
            // left untouched then. A missing extra sets an empty code.
            if (isDestroyed) return
            binding.codeInput.setCode(intent.getStringExtra("verification_code") ?: "")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        LayoutInflaterProvider.apply(binding.root)

        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(VERIFY_PIN, VerifyCode::class.java)
        } else {
            intent.getSerializableExtra(VERIFY_PIN) as VerifyCode
        })?.let { verifyCode = it.copy(type = it.type ?: VerifyCode.Type.INFO_BIP, pinLength = it.pinLength ?: 4) }

        // Gives the presenter this screen for its callbacks.
        presenter.view = this

        binding.codeInput.setCodeLength(verifyCode.pinLength ?: 4)
        // Clears the underline; `showResendButton` adds it back when the link is made active.
        binding.resendText.paintFlags = binding.resendText.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()

        // The lifecycle scope cancels this when the activity is destroyed.
        lifecycle.coroutineScope.launch {
            showResendButton()
        }
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.codeInput.digitViews.forEach { it.addTextChangedListener(textWatcher) }
        // Submit taps pass through `SubmitFilter` and are then throttled to the first tap in each
        // 700 ms, which stops double submits.
        binding.submitButton
            .clicks()
            .filter(SubmitFilter(this))
            .throttleFirst(700, TimeUnit.MILLISECONDS)
            .subscribe({
                submitCode()
            }, {
                it.printStackTrace()
            })

        binding.resendText.clicks()
            .throttleFirst(700, TimeUnit.MILLISECONDS)
            .subscribe(ResendClickConsumer(this), ResendErrorConsumer())

        val intentFilter = IntentFilter("broadcast.phone.verification")
        // `RECEIVER_NOT_EXPORTED` limits delivery to broadcasts from this app.
        ContextCompat.registerReceiver(this, smsReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED)

        binding.codeInput.digitViews[0].run {
            requestFocus()
            // The keyboard is requested 100 ms after `requestFocus` rather than in the same pass.
            postDelayed({
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                imm?.showSoftInput(this, 0)
            }, 100)
        }

        if (verifyCode.type == VerifyCode.Type.FIREBASE) {
            // Firebase sends its own SMS, so the app's resend link is hidden.
            binding.resendText.visibility = View.GONE
            val options = PhoneAuthOptions.newBuilder(firebaseAuth)
                .setPhoneNumber(verifyCode.phoneNumber)       // Phone number to verify
                .setTimeout(60L, TimeUnit.SECONDS)     // Timeout and unit
                .setActivity(this)                     // Activity for callback binding
                .setCallbacks(verificationCallbacks)   // OnVerificationStateChangedCallbacks
                .build()
            PhoneAuthProvider.verifyPhoneNumber(options)
            return
        }
    }

    /**
     * Only `onCodeSent` moves the flow forward. Automatic verification is ignored, so sign-in
     * happens only through `submitCode`.
     */
    private val verificationCallbacks = object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
        override fun onVerificationCompleted(credential: PhoneAuthCredential) {
            // do nothing
        }

        override fun onVerificationFailed(e: FirebaseException) {
            Firebase.crashlytics.recordException(e)
            hideLoadingDialog()
            toast(R.string.verification_code_sent_fail)
        }

        override fun onCodeSent(id: String, token: PhoneAuthProvider.ForceResendingToken) {
            verificationId = id
            toast(R.string.verification_code_sent_success)
        }
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, not just once per screen.
        AnalyticsLogger.logScreenName("signup_phone_auth_code")
    }

    fun showResendButton() {
        binding.resendText.isClickable = true
        binding.resendText.text = getString(R.string.verification_do_not_get_verification_code)
        binding.resendText.text = Html.fromHtml(
            getString(R.string.verification_do_not_get_verification_code),
            Html.FROM_HTML_OPTION_USE_CSS_COLORS
        )
        binding.resendText.paintFlags = binding.resendText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }

    override fun finish() {
        try {
            // Both `finish` and `onDestroy` unregister the receiver. The second call throws
            // `IllegalArgumentException`, which is caught here.
            unregisterReceiver(smsReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.finish()
    }

    override fun onDestroy() {
        try {
            unregisterReceiver(smsReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Presenter subscriptions live until the screen is gone, so a result that comes in while
        // it is stopped still ends the loading.
        presenter.disposables.clear()
        super.onDestroy()
    }

    /**
     * A null or empty message falls back to the generic server error. Confirming hands control to
     * `CancelVerificationListener`.
     */
    fun showErrorDialog(message: String?) {
        if (!isDestroyed) {
            DialogHelper.instance
                .showConfirmDialog(this,
                    message.takeUnless { it.isNullOrEmpty() }
                        ?: getString(R.string.common_server_response_error),
                    getString(R.string.common_confirm),
                    CancelVerificationListener(this))
        }
    }

    fun showErrorMessage(message: String?) {
        // Unlike `showErrorDialog`, only null falls back to the generic text; an empty message is
        // shown as it is.
        if (isDestroyed) return
        hideLoadingDialog()
        DialogHelper.instance
            .showMessage(this, message ?: getString(R.string.common_server_response_error))
    }

    companion object {
        const val VERIFY_PIN: String = "verify_pin"
    }
}
