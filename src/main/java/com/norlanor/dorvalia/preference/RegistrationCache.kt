package com.norlanor.dorvalia.preference

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.time.LocalDate
import unnamed.LoginType

data class RegistrationCache(

    @SerializedName(value = "phoneNumber")
    var phoneNumber: String? = null,
    @SerializedName(value = "country")
    var country: String? = null,
    @SerializedName(value = "email")
    var email: String? = null,
    @SerializedName(value = "token")
    var token: String? = null,
    @SerializedName(value = "facebookId")
    var facebookId: String? = null,
    @SerializedName(value = "adId")
    var adId: String? = null,
    @SerializedName(value = "kakaoId")
    var kakaoId: String? = null,
    @SerializedName(value = "snsType")
    var snsType: LoginType? = null,
    @SerializedName(value = "religion")
    var religion: Int? = null,
    @SerializedName(value = "style")
    var style: Int? = null,
    @SerializedName(value = "school")
    var school: String? = null,
    @SerializedName(value = "location")
    var location: Int? = null,
    @SerializedName(value = "birthday")
    var birthday: LocalDate? = null,
    @SerializedName(value = "profileImages")
    var profileImages: List<String>? = null,
    @SerializedName(value = "bodyType")
    var bodyType: Int? = null,
    @SerializedName(value = "nickname")
    var nickname: String? = null,
    @SerializedName(value = "mbti")
    var mbti: String? = null,
    @SerializedName(value = "job")
    var job: String? = null,
    @SerializedName(value = "gender")
    var gender: Int? = null,
    @SerializedName(value = "workplace")
    var workplace: String? = null,
    @SerializedName(value = "height")
    var height: Int? = null,
    @SerializedName(value = "alcohol")
    var alcohol: Int? = null,
    @SerializedName(value = "smoking")
    var smoking: Int? = null,
    @SerializedName(value = "agreeTerms")
    var agreeTerms: List<String> = emptyList(),
    @SerializedName(value = "disagreeTerms")
    var disagreeTerms: List<String> = emptyList(),
    @SerializedName(value = "createAt")
    val createAt: Long = System.currentTimeMillis()
) : Parcelable {

    // True as soon as any term id has been agreed to. The ids themselves are not checked.
    fun hasAgreeTerms(): Boolean {
        return agreeTerms.isNotEmpty()
    }

    fun isMale(): Boolean {
        // Only a gender of 0 counts as male. A null gender gives false.
        return gender != null && gender == 0
    }

    // Counts the current year as well as the birth year. Someone born 30 years before the current
    // year gives 31, and a null birthday gives 1.
    val age: Int
        get() {
            val year = LocalDate.now().year
            val birthYear = birthday ?: LocalDate.now()
            return year - birthYear.year + 1
        }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RegistrationCache> {
            // Fields must be read in exactly the order writeToParcel writes them. Each nullable
            // Int and snsType is preceded by a flag int, where 0 means null and anything else
            // means a value follows. Adding or reordering a field on one side only shifts every
            // read after it.
            override fun createFromParcel(parcel: Parcel): RegistrationCache = with(parcel) {
                RegistrationCache(
                    phoneNumber = readString(),
                    country = readString(),
                    email = readString(),
                    token = readString(),
                    facebookId = readString(),
                    adId = readString(),
                    kakaoId = readString(),
                    snsType = if (readInt() == 0) null else LoginType.valueOf(readString()!!),
                    religion = if (readInt() == 0) null else readInt(),
                    style = if (readInt() == 0) null else readInt(),
                    school = readString(),
                    location = if (readInt() == 0) null else readInt(),
                    birthday = readSerializable() as LocalDate?,
                    profileImages = createStringArrayList(),
                    bodyType = if (readInt() == 0) null else readInt(),
                    nickname = readString(),
                    mbti = readString(),
                    job = readString(),
                    gender = if (readInt() == 0) null else readInt(),
                    workplace = readString(),
                    height = if (readInt() == 0) null else readInt(),
                    alcohol = if (readInt() == 0) null else readInt(),
                    smoking = if (readInt() == 0) null else readInt(),
                    agreeTerms = createStringArrayList()!!,
                    disagreeTerms = createStringArrayList()!!,
                    createAt = readLong(),
                )
            }

            override fun newArray(size: Int): Array<RegistrationCache?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    // Keep this order in step with createFromParcel. For nullable Ints, the flag write is what
    // lets a null survive the parcel, distinct from any real value.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(phoneNumber)
            writeString(country)
            writeString(email)
            writeString(token)
            writeString(facebookId)
            writeString(adId)
            writeString(kakaoId)
            // snsType travels by enum name. On reading, valueOf throws if that name is no longer a
            // LoginType constant.
            if (snsType == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(snsType?.name)
            }
            if (religion == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(religion!!)
            }
            if (style == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(style!!)
            }
            writeString(school)
            if (location == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(location!!)
            }
            // Written as Serializable, so a null birthday round-trips as null.
            writeSerializable(birthday)
            // profileImages may be null. The list written here reads back as null or as a list,
            // without a !! on read.
            writeStringList(profileImages)
            if (bodyType == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(bodyType!!)
            }
            writeString(nickname)
            writeString(mbti)
            writeString(job)
            if (gender == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(gender!!)
            }
            writeString(workplace)
            if (height == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(height!!)
            }
            if (alcohol == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(alcohol!!)
            }
            if (smoking == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(smoking!!)
            }
            // These lists are never null, which is why the reading side can use !! on them.
            writeStringList(agreeTerms)
            writeStringList(disagreeTerms)
            // Written last, so the original creation time is kept rather than reset when the
            // object is rebuilt.
            writeLong(createAt)
        }
    }
}
