package com.norlanor.data.card.entity.allcard

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * 类描述: service 给的文案，控制是否显示
 */
@Parcelize
data class ToastData(
    @SerializedName("visible")
    val isVisible: Boolean = false,
    @SerializedName("message")
    val message: String = ""
) : Parcelable
