/*
 * Wraps the server's version_info object in a BaseModelV2 typed on itself and makes it Parcelable,
 * so it can be passed in a Bundle or Intent.
 */
package com.DorvaLia.api.models.settings

import android.os.Parcel
import android.os.Parcelable
import com.norlanor.dorvalia.data.entity.BaseModelV2
import com.google.gson.annotations.SerializedName

@Suppress("LocalVariableName")
class AppSettings(
    @SerializedName("version_info")
    val appVersion: AppVersion
) : BaseModelV2<AppSettings>(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes only the nested AppVersion fields, so createFromParcel must read them back through
     * AppVersion.CREATOR in the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        appVersion.writeToParcel(parcel, 0)
    }

    /**
     * Named CREATOR so it compiles to the static CREATOR field that Android looks up when
     * unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<AppSettings> {
        override fun createFromParcel(parcel: Parcel): AppSettings {
            return AppSettings(AppVersion.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<AppSettings?> {
            return arrayOfNulls(size)
        }
    }
}
