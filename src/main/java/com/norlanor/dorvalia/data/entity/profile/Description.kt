/*
 * Holds the profile description fields that Gson fills from the JSON keys named in
 * @SerializedName, and lets the object move between Android components as a Parcelable.
 * writeToParcel writes the fourteen strings and then the two flags in declaration order, and
 * CREATOR reads them back in exactly that order, so the writer and reader must always be changed
 * together.
 */
package com.norlanor.dorvalia.data.entity.profile

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Description(
        @SerializedName("height")
        val height: String,
        @SerializedName("body_type")
        val bodyType: String,
        @SerializedName("body_type_only")
        val bodyTypeOnly: String?,
        @SerializedName("workplace")
        val job: String?,
        @SerializedName("college")
        val school: String,
        @SerializedName("style")
        val style: String,
        @SerializedName("blood_type")
        val bloodType: String,
        @SerializedName("mbti")
        val mbti: String?,
        @SerializedName("mbti_compatibility_url")
        val mbtiCompatibilityUrl: String?,
        @SerializedName("religion")
        val religion: String,
        @SerializedName("ethnicity")
        val ethnicity: String?,
        @SerializedName("smoking_drinking")
        val smokingDrinking: String,
        @SerializedName("smoking")
        val smoking: String,
        @SerializedName("drinking")
        val drinking: String,
        @SerializedName("registered_workplace")
        val isMyJobExisted: Boolean,
        @SerializedName("registered_college")
        val isMySchoolExisted: Boolean
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Description> = object : Parcelable.Creator<Description> {
            // Reads values in the order writeToParcel wrote them. The five nullable properties are
            // read as they are, while every other string goes through !!, so a null found at one
            // of those positions throws on reading.
            override fun createFromParcel(parcel: Parcel) = Description(
                parcel.readString()!!, parcel.readString()!!, parcel.readString(),
                parcel.readString(), parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readString(), parcel.readString(),
                parcel.readString()!!, parcel.readString(), parcel.readString()!!,
                parcel.readString()!!,  parcel.readString()!!,
                parcel.readInt() != 0, parcel.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<Description>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // No value is tagged with a name or length, so adding a field in the middle shifts every
        // later read unless createFromParcel gets the same change.
        dest.writeString(height)
        dest.writeString(bodyType)
        dest.writeString(bodyTypeOnly)
        dest.writeString(job)
        dest.writeString(school)
        dest.writeString(style)
        dest.writeString(bloodType)
        dest.writeString(mbti)
        dest.writeString(mbtiCompatibilityUrl)
        dest.writeString(religion)
        dest.writeString(ethnicity)
        dest.writeString(smokingDrinking)
        dest.writeString(smoking)
        dest.writeString(drinking)
        // Parcel gets the booleans as ints, 1 for true and 0 for false; createFromParcel treats
        // any nonzero int as true.
        dest.writeInt(if (isMyJobExisted) 1 else 0)
        dest.writeInt(if (isMySchoolExisted) 1 else 0)
    }
}
