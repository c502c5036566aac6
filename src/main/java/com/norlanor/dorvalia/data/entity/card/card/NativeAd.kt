/*
 * Holds one ad record that Gson fills from the SerializedName keys, and that travels between
 * Android components as a Parcelable through writeToParcel and CREATOR. The uri property converts
 * the link string into a Uri. The options string stays unparsed until isOpenType reads it as JSON,
 * and OPEN_MODAL is one value that open_type can be compared against. writeToParcel and
 * createFromParcel must keep the same field order, or the fields will be read back into the wrong
 * properties.
 */
package com.norlanor.dorvalia.data.entity.card.card

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import org.json.JSONObject
import com.norlanor.dorvalia.data.entity.BaseModel
import com.google.gson.annotations.SerializedName
import org.json.JSONException

data class NativeAd(
    @SerializedName("group_id")
    val groupIdx: Int = 0,
    @SerializedName("idx")
    val adIdx: String = "",
    @SerializedName("title")
    val title: String = "",
    @SerializedName("description")
    val description: String = "",
    @SerializedName("image")
    val image: String = "",
    @SerializedName("link")
    val link: String = "",
    @SerializedName("height")
    val adHeight: Int = 0,
    @SerializedName("width")
    val adWidth: Int = 0,
    @SerializedName("priority")
    val priority: Int = 0,
    @SerializedName("options")
    private val options: String = ""
) : BaseModel() {
    /**
     * The link is parsed again on every access, so no Uri is cached in the object.
     */
    val uri: Uri
        get() = Uri.parse(link)

    // Compares the "open_type" entry of the options JSON with the given type
    fun isOpenType(type: String): Boolean =
        try {
            // JSONException is thrown when options is empty or is not JSON, or when the open_type
            // key is absent; each of these cases returns false below.
            val openType = JSONObject(options)["open_type"].toString()

            // A key that is present but empty, such as "open_type": "", is treated the same as no
            // open type.
            if (TextUtils.isEmpty(openType))
                false
            else
                type == openType
        } catch (e: JSONException) {
            false
        }

    /**
     * The write order must match the reads in createFromParcel: one int, five strings, three ints,
     * then options.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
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
        /**
         * Value of open_type that callers can pass to isOpenType.
         */
        const val OPEN_MODAL = "modal"

        @JvmField
        val CREATOR = object : Parcelable.Creator<NativeAd> {
            // The fields are read in the order writeToParcel wrote them. Kotlin evaluates
            // constructor arguments left to right, so each read goes to the matching parameter.
            override fun createFromParcel(parcel: Parcel) = parcel.run {
                NativeAd(
                    readInt(),
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readInt(),
                    readInt(),
                    readInt(),
                    readString()!!
                )
            }


            override fun newArray(size: Int): Array<NativeAd?> = arrayOfNulls(size)
        }
    }
}
