/*
 * Carries a candy-spending reply's code, optional message and candy count; the success check and
 * the candy-shortage check both read only the code.
 */
package com.DorvaLia.api.models.card

import com.DorvaLia.api.models.BaseModel
import com.google.gson.annotations.SerializedName

open class CandyConsumeResult(
    @SerializedName("code")
    val code: Int,
    @SerializedName("message")
    val message: String?,
    val candy: Int,
) : BaseModel() {
    companion object {
        const val RESPONSE_CODE_LACK_CANDY = 400

        @JvmStatic
        fun notEnoughCandy(currentResultCode: Int): Boolean = RESPONSE_CODE_LACK_CANDY == currentResultCode
    }

    val isConsumeSuccessful: Boolean
        get() {
            // Any code from 200 to 299 counts as success, so 400, which notEnoughCandy flags, is a
            // failure.
            return code in 200..299
        }
}
