package com.norlanor.dorvalia.data.entity.fieldcheck

import com.google.gson.annotations.SerializedName

/*
닉네임 생성

{
    "nickname": "소리없는악어"
}
 */

data class GenerateNickname(
        @SerializedName("nickname") val nickname: String = ""
)
