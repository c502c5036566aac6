package com.norlanor.dorvalia.data.entity.profile

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * 프로필에 쓰이는 미디어 정보
 */
@Parcelize
data class Media(
    // 유료 사진인 경우 정보 보기 URL
    @SerializedName(value = "photo_info_url")
    val mediaInfoUrl: String = "",
    // 유료 사진을 열기 위해 지불해야 할 미소
    @SerializedName(value = "more_photo_point")
    val moreMediaCandyCount: Int = 0,
    // 유료 사진 중 열람한 사진의 개수
    @SerializedName(value = "opened_photo_count")
    val openedMediaCount: Int = 0,
    // 미디어 정보
    @SerializedName(value = "photos")
    val mediaItems: List<MediaItem> = emptyList()
) : Parcelable
