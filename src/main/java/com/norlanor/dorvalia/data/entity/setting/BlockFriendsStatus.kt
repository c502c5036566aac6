/*
 * Holds two registration flags and an uploaded contact count parsed from JSON, as a BaseModel
 * subclass.
 */
package com.norlanor.dorvalia.data.entity.setting

import com.google.gson.annotations.SerializedName
import com.norlanor.dorvalia.data.entity.BaseModel

data class BlockFriendsStatus(
        @SerializedName("ak_registered")
        val isAccountKitRegistered: Boolean,
        @SerializedName("fb_verified")
        val isFaceBookVerified: Boolean,
        @SerializedName("contact_count")
        val uploadContactCount: Int
) : BaseModel()
