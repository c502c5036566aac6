package com.norlanor.presenter.signup.renewal

/** The nickname typed on the sign-up form, whether it may be sent, and what the last check said. */
data class NicknameField(
    val value: String = "",
    val isValid: Boolean = false,
    val status: NicknameStatus? = null,
)

/** The result of the nickname check, shown under the field. */
sealed interface NicknameStatus {
    data class Available(val message: String) : NicknameStatus
    data class Unavailable(val message: String) : NicknameStatus
    data object TooLong : NicknameStatus
    data object Empty : NicknameStatus
    data object NetworkError : NicknameStatus
}
