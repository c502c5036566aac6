/*
 * Holds a marker's event name, badge, icon, label, title, url, title styles and optional arrow,
 * read from JSON by the Gson field names and passed through an Android Parcel. writeToParcel and
 * Creator.createFromParcel must keep one field order, since the parcel stores no field names.
 */
package com.norlanor.dorvalia.data.entity.card.card

import android.os.Parcel
import android.os.Parcelable
import com.norlanor.dorvalia.data.entity.TextStyleConfig
import com.google.gson.annotations.SerializedName

data class Marker(
    @SerializedName("event_name")
    val eventName: String = "",

    @SerializedName("badge")
    val badge: String = "",

    @SerializedName("icon")
    val icon: String = "",

    @SerializedName("label")
    val label: String = "",

    @SerializedName("title")
    val title: String = "",

    @SerializedName("url")
    val url: String = "",

    @SerializedName("title_style")
    val titleStyleConfig: List<TextStyleConfig> = listOf(),

    @SerializedName("arrow")
    val arrow: String? = null
) : Parcelable {


    override fun describeContents() = 0

    /**
     * Order is six strings, the style count, the styles, then arrow, and createFromParcel reads
     * them back in that order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(eventName)
        out.writeString(badge)
        out.writeString(icon)
        out.writeString(label)
        out.writeString(title)
        out.writeString(url)
        // Size first, then each style written inline
        out.writeInt(titleStyleConfig.size)
        // Styles are written inline with no class name, so only TextStyleConfig.CREATOR can read
        // them back. Two styles give the int 2 followed by two style blocks.
        for (style in titleStyleConfig) {
            style.writeToParcel(out, flags)
        }
        out.writeString(arrow)
    }

    class Creator : Parcelable.Creator<Marker> {
        /**
         * writeToParcel writes all six strings non-null, so the !! reads hold. Arrow may come back
         * null, so it has no !!.
         */
        override fun createFromParcel(`in`: Parcel): Marker =
            Marker(
                eventName = `in`.readString()!!,
                badge = `in`.readString()!!,
                icon = `in`.readString()!!,
                label = `in`.readString()!!,
                title = `in`.readString()!!,
                url = `in`.readString()!!,
                titleStyleConfig = List(`in`.readInt()) { TextStyleConfig.CREATOR.createFromParcel(`in`) },
                arrow = `in`.readString()
            )

        override fun newArray(size: Int): Array<Marker?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Marker> = Creator()
    }
}
