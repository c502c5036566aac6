/*
 * Formats a verify payload as its product name in square brackets, for example "[Gold]" for the
 * name Gold.
 */
package com.DorvaLia.manager

import com.DorvaLia.api.models.mobiles.VerifyPayload

internal object VerifyPayloadLabel: Function1<VerifyPayload, String> {
    override fun invoke(payload: VerifyPayload): String {
        val name = payload.product.name
        return "[$name]"
    }

}
