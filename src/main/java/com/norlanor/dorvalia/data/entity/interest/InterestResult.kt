/*
 * Carries a response code and message, with companion checks that each compare a code against one
 * fixed constant. The checks are @JvmStatic so Java callers can invoke them on the class directly.
 */
package com.norlanor.dorvalia.data.entity.interest

import com.google.gson.annotations.SerializedName

data class InterestResult(
    @SerializedName("code") val code: Int = 0,
    @SerializedName("message") val message: String = ""
) {
    /**
     * Only the not-enough-user code is public, so the other two codes are reached only through
     * their checks.
     */
    companion object {
        const val RESPONSE_INTEREST_NOT_ENOUGH_USER = 1004
        private const val RESPONSE_INTEREST_NOT_ENOUGH_CANDY_WITH_NATIVE_DIALOG = 402
        private const val RESPONSE_INTEREST_ERROR_MESSAGE = 400

        /**
         * Each check is an exact match, so the default code 0 passes none of them.
         */
        @JvmStatic
        fun notEnoughUser(code: Int): Boolean {
            return code == RESPONSE_INTEREST_NOT_ENOUGH_USER
        }

        @JvmStatic
        fun isNotEnoughCandyWithNativeDialog(code: Int): Boolean {
            return code == RESPONSE_INTEREST_NOT_ENOUGH_CANDY_WITH_NATIVE_DIALOG
        }

        @JvmStatic
        fun hasErrorMessage(code: Int): Boolean {
            return code == RESPONSE_INTEREST_ERROR_MESSAGE
        }
    }
}
