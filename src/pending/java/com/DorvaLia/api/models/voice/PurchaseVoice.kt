/*
 * Gson-mapped purchase result that pairs a purchased flag with a MetaDataMatched voice value.
 */
package com.DorvaLia.api.models.voice

import com.google.gson.annotations.SerializedName

class PurchaseVoice(
    @SerializedName("purchased")
    val purchased: Boolean,
    @SerializedName("voice")
    val voice: MetaDataMatched
)
