/*
 * Maps a voice-message metadata response: a code, an optional message, required usage_options
 * stored as useCandy, and nullable popup_pages (as introPage) and third_party_ad data.
 */
package com.norlanor.dorvalia.data.entity.voice

import com.google.gson.annotations.SerializedName
import com.norlanor.dorvalia.data.entity.ad.ThirdPartyAdResponse

data class VoiceMsgMetaData(
    @SerializedName("code")
    val code: Int,
    @SerializedName("message")
    val message: String?,
    @SerializedName("usage_options")
    val useCandy: MetaDataUseCandy,
    @SerializedName("popup_pages")
    val introPage: PopUpPages?,
    @SerializedName("third_party_ad")
    val thirdPartyAd: ThirdPartyAdResponse?
)
