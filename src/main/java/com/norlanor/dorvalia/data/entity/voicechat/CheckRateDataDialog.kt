/*
 * Holds one user's profile, blur, invite and candy values, filled by Gson from snake_case JSON
 * keys.
 */
package com.norlanor.dorvalia.data.entity.voicechat

import com.google.gson.annotations.SerializedName

/**
 * Property names copy the JSON keys, and each SerializedName keeps the mapping if a property is
 * renamed; user_idx is a String, while gender and both candy counts are Ints.
 */
data class CheckRateDataDialog (

    @SerializedName(value = "user_idx")
    val user_idx: String,

    @SerializedName(value = "nickname")
    val nickname: String,

    @SerializedName(value = "gender")
    val gender: Int,

    @SerializedName(value = "thumbnail")
    val thumbnail: String,

    @SerializedName(value = "info_string")
    val info_string: String,

    @SerializedName(value = "blur")
    val blur: Boolean,

    @SerializedName(value = "is_opened")
    val is_opened: Boolean,

    @SerializedName(value = "profile_candy")
    val profile_candy: Int,

    @SerializedName(value = "profile_situation")
    val profile_situation: String,

    @SerializedName(value = "can_invite")
    val can_invite: Boolean,

    @SerializedName(value = "invite_button")
    val invite_button: String,

    @SerializedName(value = "chat_candy")
    val chat_candy: Int


)
