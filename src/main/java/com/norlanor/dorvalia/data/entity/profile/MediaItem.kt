package com.norlanor.dorvalia.data.entity.profile

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * One photo or video in a profile; isOpened lacks SerializedName, so Gson's field naming decides
 * its JSON key.
 */
@Parcelize
data class MediaItem(
    @SerializedName(value = "type")
    val type: String = "",
    // 이미지이면 빈 값
    @SerializedName(value = "name")
    val name: String = "",
    // 이미지 URL
    @SerializedName(value = "photo_url")
    val photoUrl: String = "",
    // video인 경우 동영상 URL
    @SerializedName(value = "video_url")
    val videoUrl: String = "",
    // 미소로 열어야 하는경우 열었으면 true, 열어야 하면 false
    val isOpened: Boolean = false
) : Parcelable
