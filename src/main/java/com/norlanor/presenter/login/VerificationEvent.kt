/*
 * One-off events for the verification screen; only VerifyFail carries data, a message to show.
 */
package com.norlanor.presenter.login

sealed interface VerificationEvent {
    data object VerifySuccess : VerificationEvent
    data class VerifyFail(val message: String): VerificationEvent

    data object ResendSuccess : VerificationEvent
    data object ResendFail: VerificationEvent
}
