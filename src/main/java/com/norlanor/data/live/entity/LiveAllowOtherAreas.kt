/*
 * Adds to BaseModel a check that a response code equals 403, the not-enough-user case.
 */
package com.norlanor.data.live.entity

import com.DorvaLia.api.models.BaseModel

class LiveAllowOtherAreas : BaseModel() {

    companion object {
        private const val NOT_ENOUGH_USER = 403

        fun notEnoughUser(code: Int): Boolean {
            return NOT_ENOUGH_USER == code
        }
    }

}
