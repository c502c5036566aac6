/*
 * Parcelable text style. Color and weight are both nullable, so either can be missing from the
 * JSON.
 */
package com.DorvaLia.api.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 *  글자 색상(string)과 굵기(regular, bold) 값을 가진다.
 *  */
@Parcelize
data class TextStyle(
    @SerializedName("color")
    val textColor: String? = null,
    @SerializedName("weight")
    val textWeight: TextWeight? = null
) : Parcelable {
    /**
     * Gson maps the JSON strings regular and bold to these constants through their SerializedName
     * values.
     */
    enum class TextWeight {
        @SerializedName("regular")
        REGULAR,

        @SerializedName("bold")
        BOLD
    }
}
