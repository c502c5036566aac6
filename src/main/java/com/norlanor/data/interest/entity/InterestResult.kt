/*
 * Carries a response code and message, while the companion object classifies a code by comparing
 * it with one of three fixed values.
 */
package com.norlanor.data.interest.entity

import com.google.gson.annotations.SerializedName

data class InterestResult(
    @SerializedName("code")
    val code: Int = 0,
    @SerializedName("message")
    val message: String = ""
) {
    companion object {
        private const val RESPONSE_INTEREST_ERROR_MESSAGE = 400
        private const val RESPONSE_INTEREST_NOT_ENOUGH_CANDY_WITH_NATIVE_DIALOG = 402

        @Suppress("MemberVisibilityCanBePrivate")
        const val RESPONSE_INTEREST_NOT_ENOUGH_USER = 1004

        /**
         * JvmStatic lets Java call InterestResult.hasErrorMessage(code) without Companion; it is
         * true only for 400.
         */
        @JvmStatic
        fun hasErrorMessage(code: Int): Boolean = code == RESPONSE_INTEREST_ERROR_MESSAGE

        /**
         * For example, 402 gives true, while 400 or 1004 give false.
         */
        @JvmStatic
        fun isNotEnoughCandyWithNativeDialog(code: Int): Boolean =
            code == RESPONSE_INTEREST_NOT_ENOUGH_CANDY_WITH_NATIVE_DIALOG

        @JvmStatic
        fun notEnoughUser(code: Int): Boolean =
            code == RESPONSE_INTEREST_NOT_ENOUGH_USER
    }
}
