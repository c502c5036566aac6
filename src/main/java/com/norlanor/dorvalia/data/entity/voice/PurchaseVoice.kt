/*
 * Maps a purchase result: a purchased flag plus the MetaDataMatched voice it covers.
 */
package com.norlanor.dorvalia.data.entity.voice

import com.google.gson.annotations.SerializedName

class PurchaseVoice(
    @SerializedName("purchased")
    val purchased: Boolean,
    @SerializedName("voice")
    val voice: MetaDataMatched
)
