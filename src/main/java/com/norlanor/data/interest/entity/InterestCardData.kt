/*
 * Holds one interest card parsed from JSON, with each SerializedName binding a camelCase property
 * to its snake_case key. Because every parameter has a default, Kotlin also emits a no-argument
 * constructor, so keys missing from the JSON keep zero or empty values.
 */
package com.norlanor.data.interest.entity

import com.DorvaLia.api.models.BaseModel
import com.google.gson.annotations.SerializedName

data class InterestCardData(
    @SerializedName("idx")
    val idx: Int = 0,
    @SerializedName("nickname")
    val nickname: String = "",
    @SerializedName("info")
    val info: String = "",
    @SerializedName("remain_day")
    val remainDay: Int = 0,
    @SerializedName("skin")
    val skin: String = "",
    @SerializedName("thumbnail")
    val thumbnail: String = "",
    @SerializedName("interest_message")
    val interestMessage: String = "",
    @SerializedName("prefix_color")
    val prefixColor: String = "",
    @SerializedName("prefix_message")
    val prefixMessage: String = ""
) : BaseModel()
