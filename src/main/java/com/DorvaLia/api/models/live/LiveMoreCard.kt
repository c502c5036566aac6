/*
 * Response model with no fields of its own; its companion maps response codes to two failure
 * cases, 400 for lacking candy and 403 for lacking cards.
 */
package com.DorvaLia.api.models.live

import com.DorvaLia.api.models.BaseModel

class LiveMoreCard : BaseModel() {
    companion object {
        const val RESPONSE_CODE_LACK_CANDY =
                400
        const val RESPONSE_CODE_LACK_CARD =
                403

        /**
         * Each check is an exact match, so a code such as 401 counts as neither case.
         */
        fun notEnoughCandy(code: Int): Boolean {
            return RESPONSE_CODE_LACK_CANDY == code
        }

        fun notEnoughCard(code: Int): Boolean {
            return RESPONSE_CODE_LACK_CARD == code
        }
    }
}
