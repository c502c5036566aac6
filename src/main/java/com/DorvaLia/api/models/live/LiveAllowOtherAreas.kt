/*
 * Response model that adds no fields to BaseModel; its companion only checks whether a response
 * code equals 403, which it calls not enough users.
 */
package com.DorvaLia.api.models.live

import com.DorvaLia.api.models.BaseModel

class LiveAllowOtherAreas : BaseModel() {
    companion object {
        const val NOT_ENOUGH_USER =
                403

        fun notEnoughUser(code: Int): Boolean {
            return NOT_ENOUGH_USER == code
        }
    }
}
