package com.DorvaLia.api.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 *  시작 위치부터 길이만큼의 글자에 적용될 스타일 정보
 *  */
@Parcelize
data class TextStyleConfig(
    @SerializedName("start")
    val startPoint: Int = 0,
    @SerializedName("length")
    val length: Int = 0,
    @SerializedName("style")
    val style: TextStyle = TextStyle()
) : Parcelable
