/*
 * Collects the view model's event and code flows while the activity is at least started. A
 * verification success opens the main screen in a fresh task and finishes with RESULT_OK, and a
 * failure clears the code input and shows the message. A resend success makes the resend text
 * unclickable and posts ResendResetTask, and a resend failure goes to handleResendFail. Non-empty
 * codes from codeFlow fill the code input.
 */
package com.norlanor.presenter.login

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.DorvaLia.R
import com.norlanor.presenter.main.MainActivity
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import unnamed.DialogHelper
import unnamed.ResendResetTask

/**
 * repeatOnLifecycle cancels both collectors when the activity drops below STARTED and relaunches
 * them when it starts again, so the two launchIn jobs run side by side in that scope.
 */
internal suspend fun EmailVerificationActivity.observeViewModel() = repeatOnLifecycle(Lifecycle.State.STARTED) {
    viewModel.eventFlow
        .onEach { event ->
            when (event) {
                is VerificationEvent.VerifySuccess -> {
                    // 인증 성공
                    val intent = Intent(this@observeViewModel, MainActivity::class.java).apply {

                        /**
                         * 인증에 성공하면 Main화면으로 이동합니다.
                         *      - FLAG_ACTIVITY_CLEAR_TASK : 기존 태스크를 비우고 새 태스크에서 시작합니다.
                         */
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }

                    startActivity(intent)
                    setResult(Activity.RESULT_OK)
                    finish()
                }

                is VerificationEvent.VerifyFail -> {
                    binding.codeInput.clearCode()
                    // The code input is cleared in any case, but the dialog is skipped once the
                    // activity is destroyed.
                    if (!isDestroyed) {
                        DialogHelper.instance.showMessage(this@observeViewModel, event.message)
                    }
                }

                VerificationEvent.ResendSuccess -> {
                    // 재요청 버튼 비활성화
                    binding.resendCodeText.isClickable = false
                    binding.resendCodeText.text = getString(R.string.verification_do_not_get_verification_code_sent)
                    // The task runs on the view's message queue 2000 ms later.
                    binding.resendCodeText.postDelayed(ResendResetTask(this@observeViewModel), 2000)

                    // 밑줄 제거
                    binding.resendCodeText.paintFlags = binding.resendCodeText.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
                }

                VerificationEvent.ResendFail -> {
                    handleResendFail()
                }
            }
        }.launchIn(this)

    // Empty codes are dropped, so setCode is never called with an empty string.
    viewModel.codeFlow.filter { it.isNotEmpty() }
        .onEach {
            binding.codeInput.setCode(it)
        }.launchIn(this)
}
