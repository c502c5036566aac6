/*
 * Describes one service button with action, background, icon and identifier strings plus styled
 * title and subtitle text, filled from JSON keys such as sub_title. Both text fields default to a
 * fresh TextFormat, so they are non-null unless the JSON sets them to null.
 */
package com.norlanor.data.card.entity.card

import android.os.Parcelable

import com.DorvaLia.api.models.BaseModel
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class TodayServiceButton(
    @SerializedName("action")
    val action: String = "",
    @SerializedName("background")
    val background: String = "",
    @SerializedName("icon")
    val icon: String = "",
    @SerializedName("identifier")
    val identifier: String = "",
    @SerializedName("sub_title")
    val subTitle: TextFormat = TextFormat(),
    @SerializedName("title")
    val title: TextFormat = TextFormat()
) : BaseModel() {

    /**
     * Styled text that is Parcelable on its own rather than a BaseModel; a missing color falls
     * back to the hex string #323232 and a missing font_size to 12.0.
     */
    @Parcelize
    data class TextFormat(
        @SerializedName("color")
        val color: String = "#323232",
        @SerializedName("text")
        val text: String = "",
        @SerializedName("font_size")
        val fontSize: Float = 12.0f
    ) : Parcelable
}
