/*
 * Holds one ad entry decoded by Gson, where each field falls back to zero or an empty string when
 * its key is absent. writeToParcel writes the ten fields in constructor order and CREATOR reads
 * them back in that same order, so the two must change together. isOpenType checks the open_type
 * key inside the options JSON text.
 */
package com.DorvaLia.api.models.todaycard

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.DorvaLia.api.models.BaseModel
import com.google.gson.annotations.SerializedName
import org.json.JSONException
import org.json.JSONObject

@Keep
data class NativeAd(
        @SerializedName("group_id") val groupIdx: Int = 0,
        @SerializedName("idx") val adIdx: String = "",
        @SerializedName("title") val title: String = "",
        @SerializedName("description") val description: String = "",
        @SerializedName("image") val image: String = "",
        @SerializedName("link") val link: String = "",
        @SerializedName("height") val adHeight: Int = 0,
        @SerializedName("width") val adWidth: Int = 0,
        @SerializedName("priority") val priority: Int = 0,
        @SerializedName("options") val options: String = ""
) : BaseModel() {

    fun getUri(): Uri {
        return Uri.parse(link)
    }

    /**
     * Parses options on every call. Empty or malformed options, or a missing open_type key, raise
     * JSONException and give false. With options {"open_type":"modal"} and type OPEN_MODAL the
     * result is true. An empty open_type value gives false for any type.
     */
    fun isOpenType(type: String): Boolean {
        return try {
            val jsonOptions = JSONObject(options)
            jsonOptions["open_type"].toString().isNotEmpty() && type == jsonOptions["open_type"].toString()
        } catch (e: JSONException) {
            /* ignore */
            false
        }
    }

    /**
     * The order is groupIdx, the five strings, height, width, priority, then options, and
     * createFromParcel depends on exactly this sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeInt(groupIdx)
            writeString(adIdx)
            writeString(title)
            writeString(description)
            writeString(image)
            writeString(link)
            writeInt(adHeight)
            writeInt(adWidth)
            writeInt(priority)
            writeString(options)
        }
    }

    companion object {

        const val OPEN_MODAL = "modal"

        @JvmField
        val CREATOR: Parcelable.Creator<NativeAd> = object : Parcelable.Creator<NativeAd> {
            // Each readString result is asserted non-null, which matches because every string
            // field written above has a non-null type.
            override fun createFromParcel(source: Parcel): NativeAd = NativeAd(
                    source.readInt(),
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readString()!!
            )

            override fun newArray(size: Int): Array<NativeAd?> = arrayOfNulls(size)
        }
    }
}
