/*
 * Response model with a numeric code and an optional message, plus static checks that match the
 * code against three known values.
 */
package com.DorvaLia.api.models.interest

import com.google.gson.annotations.SerializedName

data class InterestResult(
    @SerializedName("code")
    val code: Int,
    @SerializedName("message")
    val message: String?
) {
    companion object {
        const val RESPONSE_INTEREST_ERROR_MESSAGE = 400
        const val RESPONSE_INTEREST_NOT_ENOUGH_CANDY_WITH_NATIVE_DIALOG = 402
        const val RESPONSE_INTEREST_NOT_ENOUGH_USER = 1004

        @JvmStatic
        fun isNotEnoughCandyWithNativeDialog(code: Int) =
            code == RESPONSE_INTEREST_NOT_ENOUGH_CANDY_WITH_NATIVE_DIALOG

        @JvmStatic
        fun hasErrorMessage(code: Int) = code == RESPONSE_INTEREST_ERROR_MESSAGE
        @JvmStatic
        fun notEnoughUser(code: Int) = code == RESPONSE_INTEREST_NOT_ENOUGH_USER
    }
}
