/*
 * Gson maps this world cup preview entry; opposite_gender is read as an Int, not a Boolean,
 * despite the is-prefixed name.
 */
package com.norlanor.dorvalia.data.entity.playground

import com.google.gson.annotations.SerializedName

data class PlayGroundWorldCupPreview(
    @SerializedName("title")
    val title: String,
    @SerializedName("opposite_gender")
    val isOppositeGender: Int,
    @SerializedName("url")
    val url: String
) : PlayGround()
