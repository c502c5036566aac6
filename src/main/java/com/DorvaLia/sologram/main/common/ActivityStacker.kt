/*
 * Describes a stack of activities as Parcelable records. Each StackData names an activity class
 * and carries its int, boolean and string extras as key/value entry lists. Every type writes its
 * fields in a fixed order, and a separate Creator class reads them back in that same order.
 */
package com.DorvaLia.sologram.main.common

import android.os.Parcel
import android.os.Parcelable

// activity stack을 어떻게 정의하고 구조를 파악할 것인가에 대한 클래스 
class ActivityStacker {
    /**
     * Null until a caller assigns a list; nothing here fills it.
     */
    var stackData: ArrayList<StackData>? = null

    data class StackData(
        val activityClassName: String = "",
        val intExtraMap: List<IntEntry>? = null,
        val booleanExtraMap: List<BooleanEntry>? = null,
        val strExtraMap: List<StringEntry>? = null //key-value 매핑
    ) : Parcelable {

        /**
         * Field order must match StackDataCreator.createFromParcel: name, then int, boolean and
         * string entries. A null list is written as a marker and read back as null.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(activityClassName)
            parcel.writeTypedList(intExtraMap)
            parcel.writeTypedList(booleanExtraMap)
            parcel.writeTypedList(strExtraMap)

        }


        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<StackData> = StackDataCreator()
        }


    }

    data class IntEntry(
        val key: String,
        val value: Int? // null이 들어올 가능성이 있다고 판단됨..
    ) : Parcelable {

        /**
         * writeValue records a type tag, so a null value is written and read back as null.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(key)
            parcel.writeValue(value)

        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<IntEntry> = IntEntryCreator()
        }



    }

    data class BooleanEntry(val key: String, val value: Boolean?) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString().orEmpty(),
            parcel.readValue(Boolean::class.java.classLoader) as Boolean?
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(key)
            parcel.writeValue(value)

        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<BooleanEntry> = BooleanEntryCreator()
        }
    }

    data class StringEntry(val key: String, val value: String?) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString().orEmpty(),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(key)
            parcel.writeString(value)

        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<StringEntry> = StringEntryCreator()
        }
    }

}
