/*
 * Lets the user type the code into a segmented code input and passes it to
 * EmailVerificationViewModel as soon as all CODE_LENGTH digits are filled. A code can also arrive
 * pre-filled: the authCode extra of the launch intent, or of a later intent, goes to the view
 * model's setCode. View model output is handled by observeViewModel, which runs on lifecycleScope.
 * The resend link calls the view model, and handleResendFail restores the link and shows an error
 * dialog.
 */
package com.norlanor.presenter.login

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.Html
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.DorvaLia.R
import kotlinx.coroutines.launch
import unnamed.BaseActivity
import unnamed.DialogHelper
import unnamed.EmailVerificationBinding
import unnamed.EmailVerificationCloseListener
import unnamed.EmailVerificationCallback
import unnamed.EventChannels
import unnamed.LayoutInflaterProvider
import unnamed.SimpleTextWatcher

/**
 * Second step of an e-mail log-in the server wants confirmed (normal_login answers 202): the code
 * mailed to the address (or a dorvalia://email_auth?auth_code= link) signs the user in and opens
 * main.
 */
class EmailVerificationActivity : BaseActivity() {
    lateinit var cryptoHelper: EventChannels

    /**
     * Lazy, so inflation happens on first use, which is onCreate's setContentView.
     */
    val binding by lazy { EmailVerificationBinding.inflate(layoutInflater) }

    val viewModel: EmailVerificationViewModel by viewModels()

    override fun inject() {
        (generatedComponent() as EmailVerificationCallback).injectEmailVerificationActivity(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        LayoutInflaterProvider.apply(binding.root)
        binding.closeButton.setOnClickListener(EmailVerificationCloseListener(this))
        // The input's length and the completeness check below share CODE_LENGTH, so changing it
        // changes both.
        binding.codeInput.setCodeLength(CODE_LENGTH)
        binding.codeInput.digitViews.forEach {
            // Each digit view gets its own watcher, so a change in any box rechecks the whole
            // code.
            it.addTextChangedListener(object : SimpleTextWatcher() {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    val code = binding.codeInput.getCode()
                    // Only an edit that leaves all six digits filled launches verifyPin: with five
                    // digits typed nothing is sent, and typing the sixth sends the code.
                    if (code.length == CODE_LENGTH) lifecycleScope.launch { viewModel.verifyPin(code) }
                }
            })
        }
        binding.resendCodeText.setOnClickListener { viewModel.resend() }
        // The resend link is styled and made clickable at start, and handleResendFail restores it
        // the same way.
        showResendButton()
        lifecycleScope.launch { observeViewModel() }
        intent.getStringExtra("authCode")?.let { viewModel.setCode(it) }
    }

    /** A dorvalia://email_auth link while the screen is open fills in its code. */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent.getStringExtra("authCode")?.let { viewModel.setCode(it) }
    }

    fun showResendButton() {
        binding.resendCodeText.isClickable = true
        // FROM_HTML_MODE_LEGACY parses the string's HTML markup into styled text.
        binding.resendCodeText.text = Html.fromHtml(
            getString(R.string.verification_do_not_get_verification_code), Html.FROM_HTML_MODE_LEGACY
        )
        // The OR keeps the view's existing paint flags and adds the underline.
        binding.resendCodeText.paintFlags = binding.resendCodeText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }

    fun handleResendFail() {
        showResendButton()
        // The dialog is skipped once the activity is destroyed, because a failed resend can be
        // reported after the screen has gone.
        if (!isDestroyed) DialogHelper.instance.showMessage(this, getString(R.string.verification_code_sent_fail))
    }

    companion object {
        const val CODE_LENGTH = 6
    }
}
