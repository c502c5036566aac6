package com.norlanor.dorvalia.data.entity.user

import com.google.gson.annotations.SerializedName

/** A nickname the server suggests for the sign-up form. */
data class GeneratedNickname(@SerializedName("nickname") val nickname: String)

/** The nickname check's answer: ret_code 100 free, 400 taken; msg is shown under the field. */
data class NicknameCheck(
    @SerializedName("ret_code") val retCode: Int,
    @SerializedName("msg") val msg: String,
)
