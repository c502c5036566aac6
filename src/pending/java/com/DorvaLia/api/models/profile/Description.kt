/*
 * Holds a user's profile description, read from JSON through the SerializedName keys. It can be
 * passed between Android components as a Parcelable, and it can produce a list of per-field
 * hashes. Parceling depends on writeToParcel and the Parcel constructor using the same field
 * order, and CREATOR rebuilds instances by calling that constructor. The two dialog getters use
 * the registered-workplace and registered-college flags, together with userIdx, to decide whether
 * to offer a value update request.
 */
package com.DorvaLia.api.models.profile

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import e7.ValueUpdateRequestDialog
import e7.ValueUpdateRequestDialog.ValueUpdateType
import hf.toArrayList
import hashing.HashHelper
import hashing.Hashable

data class Description(
    @SerializedName("body_type")
    val bodyType: String,
    @SerializedName("workplace")
    val job: String,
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
    @SerializedName("registered_workplace")
    val isMyJobExisted: Boolean,
    @SerializedName("registered_college")
    val isMySchoolExisted: Boolean,
    var userIdx: Int,
    ) : Parcelable, Hashable {
    /**
     * Reads fields in exactly the order writeToParcel writes them. Each !! throws if a non-null
     * field arrives as null. Booleans arrive as ints.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt()
    ) {
    }

    /**
     * Returns a dialog only when the workplace is not registered. Null means there is nothing to
     * ask for.
     */
    fun getJobValueUpdateRequestDialog(context: Context): ValueUpdateRequestDialog? {
        return if (isMyJobExisted) {
            null
        } else {
            ValueUpdateRequestDialog(context, ValueUpdateType.JOB, this.userIdx)
        }
    }

    /**
     * Same rule as the job dialog, but keyed on isMySchoolExisted and the SCHOOL type.
     */
    fun getSchoolValueUpdateRequestDialog(context: Context): ValueUpdateRequestDialog? {
        return if (isMySchoolExisted) {
            null
        } else {
            ValueUpdateRequestDialog(context, ValueUpdateType.SCHOOL, this.userIdx)
        }
    }

    /**
     * The write order must match the reading constructor: ten strings, then the two flag ints,
     * then userIdx. Adding or moving a field on only one side shifts every later read. The
     * nullable reads for mbti, the URL and ethnicity rely on writeString accepting null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bodyType)
        parcel.writeString(job)
        parcel.writeString(school)
        parcel.writeString(style)
        parcel.writeString(bloodType)
        parcel.writeString(mbti)
        parcel.writeString(mbtiCompatibilityUrl)
        parcel.writeString(religion)
        parcel.writeString(ethnicity)
        parcel.writeString(smokingDrinking)
        // Booleans are written as 1 or 0 and restored by comparing with 0.
        parcel.writeInt(if (isMyJobExisted) 1 else 0)
        parcel.writeInt(if (isMySchoolExisted) 1 else 0)
        // Written last, so the constructor's final readInt gets it.
        parcel.writeInt(userIdx)
    }

    override fun describeContents(): Int {
        // Returning 0 declares no special contents, such as file descriptors.
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable
     * unmarshalling looks up.
     */
    companion object CREATOR : Parcelable.Creator<Description> {
        override fun createFromParcel(parcel: Parcel): Description {
            return Description(parcel)
        }

        override fun newArray(size: Int): Array<Description?> {
            // Every slot starts as null and is filled later, when a typed array is read.
            return arrayOfNulls(size)
        }
    }

    /**
     * Every field feeds the hash, so descriptions that differ in any field hash differently.
     */
    override fun hashedValue(): ArrayList<Int> {
        // Entries follow the field order. Booleans and userIdx are hashed through their toString
        // text, for example true as "true" and 42 as "42". A null mbti, URL or ethnicity is hashed
        // as an empty string, so it gives the same entry as an empty value.
        return arrayOf(
            HashHelper.hasher.hash(this.bodyType),
            HashHelper.hasher.hash(this.job),
            HashHelper.hasher.hash(this.school),
            HashHelper.hasher.hash(this.style),
            HashHelper.hasher.hash(this.bloodType),
            HashHelper.hasher.hash(this.mbti ?: ""),
            HashHelper.hasher.hash(this.mbtiCompatibilityUrl ?: ""),
            HashHelper.hasher.hash(this.religion),
            HashHelper.hasher.hash(this.ethnicity ?: ""),
            HashHelper.hasher.hash(this.smokingDrinking),
            HashHelper.hasher.hash(this.isMyJobExisted.toString()),
            HashHelper.hasher.hash(this.isMySchoolExisted.toString()),
            HashHelper.hasher.hash(this.userIdx.toString())
        ).toArrayList()
    }
}
