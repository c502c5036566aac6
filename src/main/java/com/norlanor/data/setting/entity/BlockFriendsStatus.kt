/*
 * Holds the status fields Gson reads for friend blocking, namely two registration or verification
 * flags and an uploaded contact count, on BaseModel.
 */
package com.norlanor.data.setting.entity

import com.DorvaLia.api.models.BaseModel
import com.google.gson.annotations.SerializedName

data class BlockFriendsStatus(

    @SerializedName("ak_registered")
    val isAccountKitRegistered: Boolean,

    @SerializedName("fb_verified")
    val isFaceBookVerified: Boolean,

    @SerializedName("contact_count")
    val uploadContactCount: Int

) : BaseModel()
