package com.norlanor.dorvalia.data.entity.voice

import com.google.gson.annotations.SerializedName

// 좋아요(즐겨찾기) 수 데이터
data class VoiceMsgLikeData(
    @SerializedName("my_like_count")
    val likeCount: Int
)
