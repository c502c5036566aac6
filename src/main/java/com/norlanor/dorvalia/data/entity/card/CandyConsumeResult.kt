/*
 * Holds the result of consuming candy: a status code, an optional message, a candy count and an
 * optional ticket.
 */
package com.norlanor.dorvalia.data.entity.card

import com.google.gson.annotations.SerializedName
import com.norlanor.dorvalia.data.entity.BaseModel

open class CandyConsumeResult(
  @SerializedName("code") val code: Int,
  @SerializedName("message") val message: String?,
  val candy: Int,
  val ticket: ProfileOpenTicket?
) : BaseModel() {

  /**
   * Succeeds for any code from 200 through 299, since until excludes 300.
   */
  fun isConsumeSuccessful(): Boolean {
    return code in 200 until 300
  }

  companion object {

    private const val RESPONSE_CODE_LACK_CANDY = 400

    /**
     * Only exactly 400 counts here; every other code returns false.
     */
    @JvmStatic
    fun notEnoughCandy(code: Int): Boolean {
      return code == RESPONSE_CODE_LACK_CANDY
    }
  }
}
