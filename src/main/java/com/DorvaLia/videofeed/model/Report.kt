/*
 * Describes a report form: a title and a list of report types, mapped by Gson from "title" and
 * "report_type" and carried across a Parcel. writeToParcel emits the title, then the list size,
 * then each ReportType in turn, and the Parcel constructor reads that same sequence back.
 */
package com.DorvaLia.videofeed.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Report(
    @SerializedName("title")
    val reportTitle: String,
    @SerializedName("report_type")
    val reportTypeList: List<ReportType>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        // List is stored as its size followed by the items themselves
        parcel.readInt().let { size ->
            ArrayList<ReportType>(size).apply {
                repeat(size) { add(ReportType.CREATOR.createFromParcel(parcel)) }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(reportTitle)
        // The size goes first so the reader knows how many ReportType records follow; an empty
        // list writes just 0 and reads back as an empty ArrayList.
        parcel.writeInt(reportTypeList.size)
        for (reportType in reportTypeList) {
            reportType.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Report> {
        override fun createFromParcel(parcel: Parcel): Report {
            return Report(parcel)
        }

        override fun newArray(size: Int): Array<Report?> {
            return arrayOfNulls(size)
        }
    }
}
