/*
 * Gson model, extending BaseModel, that gives two account check flags and an uploaded contact
 * count. The @field: target puts each SerializedName on the backing field.
 */
package com.DorvaLia.api.models.settings

import com.DorvaLia.api.models.BaseModel
import com.google.gson.annotations.SerializedName

data class BlockFriendsStatus(
        @field:SerializedName("ak_registered") val isAccountKitRegistered: Boolean,
        @field:SerializedName("fb_verified") val isFaceBookVerified: Boolean,
        @field:SerializedName("contact_count") val uploadContactCount: Int)
    : BaseModel()
