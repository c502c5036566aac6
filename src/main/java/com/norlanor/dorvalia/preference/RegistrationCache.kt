/*
 * Holds a sign-up flow's collected answers as one mutable record, stored as JSON under the
 * @SerializedName keys and passed between Android components as a Parcelable. The parcel
 * constructor and writeToParcel must stay in lockstep: both walk the same fields in the same
 * order, and both handle nullable Ints and snsType as a 0/1 presence flag followed by the value
 * when it is present. Fields declared after createAt are outside that parcel sequence, so a
 * parcelled copy gets their defaults back. hasAgreeTerms, isGenderZero and age are recomputed from
 * the current field values on each read.
 */
package com.norlanor.dorvalia.preference

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import unnamed.LocationType
import unnamed.LoginType

/**
 * Every property except createAt is a var, so callers update one instance in place as the flow
 * advances. The data-class equals, hashCode and copy cover every constructor property, including
 * the ones that are not parcelled.
 */
data class RegistrationCache(
    @SerializedName("location_type")
    var locationType: LocationType,
    @SerializedName("phoneNumber")
    var phoneNumber: String?,
    @SerializedName("country")
    var country: String?,
    @SerializedName("email")
    var email: String?,
    @SerializedName("token")
    var token: String?,
    @SerializedName("facebookId")
    var facebookId: String?,
    @SerializedName("adId")
    var adId: String?,
    @SerializedName("airbridge_uuid")
    var airbridgeUuid: String?,
    @SerializedName("kakaoId")
    var kakaoId: String?,
    @SerializedName("snsType")
    var snsType: LoginType?,
    @SerializedName("religion")
    var religion: Int?,
    @SerializedName("style")
    var style: Int?,
    @SerializedName("school")
    var school: String?,
    @SerializedName("location_version")
    var locationVersion: String?,
    @SerializedName("location")
    var location: Int?,
    @SerializedName("birthday")
    var birthday: LocalDate?,
    @SerializedName("profileImages")
    var profileImages: List<String>?,
    @SerializedName("bodyType")
    var bodyType: Int?,
    @SerializedName("nickname")
    var nickname: String?,
    @SerializedName("mbti")
    var mbti: String?,
    @SerializedName("job")
    var job: String?,
    @SerializedName("gender")
    var gender: Int?,
    @SerializedName("workplace")
    var workplace: String?,
    @SerializedName("height")
    var height: Int?,
    @SerializedName("alcohol")
    var alcohol: Int?,
    @SerializedName("smoking")
    var smoking: Int?,
    @SerializedName("agreeTerms")
    var agreeTerms: List<String>,
    @SerializedName("disagreeTerms")
    var disagreeTerms: List<String>,
    @SerializedName("createAt")
    val createAt: Long = System.currentTimeMillis(),
    // The sign-up profile screen's (SignUpProfileActivity) further answers, kept between its visits. Positions
    // (nicknameIndex, birthYear) index that screen's option lists; interests is a bit set over its interest list.
    // They are not parcelled.
    @SerializedName("nicknameIndex")
    var nicknameIndex: Int? = null,
    @SerializedName("birthYear")
    var birthYear: Int? = null,
    @SerializedName("married")
    var married: String? = null,
    @SerializedName("birthMonth")
    var birthMonth: Int? = null,
    @SerializedName("interests")
    var interests: Int? = null,
    @SerializedName("weight")
    var weight: Int? = null,
    @SerializedName("userId")
    var userId: String? = null,
    @SerializedName("signUpStep")
    var signUpStep: SignUpStep = SignUpStep.PROFILE,
) : Parcelable {
    // Builds an empty cache: LocationType.Index, null for every nullable answer, and empty term
    // lists. createAt and the later defaulted fields take their declared defaults. Gson can also
    // build through a no-argument constructor, so fields missing from the JSON keep these values.
    constructor() : this(
        LocationType.Index,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        emptyList(),
        emptyList(),
    )

    // Reads values back in exactly the order writeToParcel wrote them. Adding, removing or
    // reordering a field on one side only shifts every later read onto the wrong bytes. The !! on
    // the first string means a parcel with no locationType name fails here.
    constructor(parcel: Parcel) : this(
        LocationType.valueOf(parcel.readString()!!),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else LoginType.valueOf(parcel.readString()!!),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readSerializable() as LocalDate?,
        parcel.createStringArrayList(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.createStringArrayList()!!,
        parcel.createStringArrayList()!!,
        parcel.readLong(),
    )

    // True once at least one term id has been recorded as agreed.
    val hasAgreeTerms: Boolean
        get() = agreeTerms.isNotEmpty()

    // A null gender gives false, the same as any non-zero value.
    val isGenderZero: Boolean
        get() = gender?.let {
            it == 0
        } ?: false

    // Counts whole years from birthday to today. A birthday one day short of 24 years ago gives
    // 23. With no birthday, both ends are today, so the age is 0.
    val age: Int get() = ChronoUnit.YEARS.between(birthday ?: LocalDate.now(), LocalDate.now()).toInt()

    // Builds one "field: old -> new" line per field that differs from the given cache (locationVersion is not compared)
    fun describeChanges(currentCache: RegistrationCache) {
        // Each entry reads receiver value -> argument value. If only nickname changed from A to B,
        // the list holds just "nickname: A -> B".
        val changes = mutableListOf<String>()
        if (this.locationType != currentCache.locationType) changes.add("locationType: $locationType -> ${currentCache.locationType}")
        if (this.phoneNumber != currentCache.phoneNumber) changes.add("phoneNumber: $phoneNumber -> ${currentCache.phoneNumber}")
        if (this.country != currentCache.country) changes.add("country: $country -> ${currentCache.country}")
        if (this.email != currentCache.email) changes.add("email: $email -> ${currentCache.email}")
        if (this.token != currentCache.token) changes.add("token: $token -> ${currentCache.token}")
        if (this.facebookId != currentCache.facebookId) changes.add("facebookId: $facebookId -> ${currentCache.facebookId}")
        if (this.adId != currentCache.adId) changes.add("adId: $adId -> ${currentCache.adId}")
        if (this.airbridgeUuid != currentCache.airbridgeUuid) changes.add("airbridgeUuid: $airbridgeUuid -> ${currentCache.airbridgeUuid}")
        if (this.kakaoId != currentCache.kakaoId) changes.add("kakaoId: $kakaoId -> ${currentCache.kakaoId}")
        if (this.snsType != currentCache.snsType) changes.add("snsType: $snsType -> ${currentCache.snsType}")
        if (this.religion != currentCache.religion) changes.add("religion: $religion -> ${currentCache.religion}")
        if (this.style != currentCache.style) changes.add("style: $style -> ${currentCache.style}")
        if (this.school != currentCache.school) changes.add("school: $school -> ${currentCache.school}")
        if (this.location != currentCache.location) changes.add("location: $location -> ${currentCache.location}")
        if (this.birthday != currentCache.birthday) changes.add("birthday: $birthday -> ${currentCache.birthday}")
        if (this.profileImages != currentCache.profileImages) changes.add("profileImages: $profileImages -> ${currentCache.profileImages}")
        if (this.bodyType != currentCache.bodyType) changes.add("bodyType: $bodyType -> ${currentCache.bodyType}")
        if (this.nickname != currentCache.nickname) changes.add("nickname: $nickname -> ${currentCache.nickname}")
        if (this.mbti != currentCache.mbti) changes.add("mbti: $mbti -> ${currentCache.mbti}")
        if (this.job != currentCache.job) changes.add("job: $job -> ${currentCache.job}")
        if (this.gender != currentCache.gender) changes.add("gender: $gender -> ${currentCache.gender}")
        if (this.workplace != currentCache.workplace) changes.add("workplace: $workplace -> ${currentCache.workplace}")
        if (this.height != currentCache.height) changes.add("height: $height -> ${currentCache.height}")
        if (this.alcohol != currentCache.alcohol) changes.add("alcohol: $alcohol -> ${currentCache.alcohol}")
        if (this.smoking != currentCache.smoking) changes.add("smoking: $smoking -> ${currentCache.smoking}")
        if (this.agreeTerms != currentCache.agreeTerms) changes.add("agreeTerms: $agreeTerms -> ${currentCache.agreeTerms}")
        if (this.disagreeTerms != currentCache.disagreeTerms) changes.add("disagreeTerms: $disagreeTerms -> ${currentCache.disagreeTerms}")
        if (this.createAt != currentCache.createAt) changes.add("createAt: $createAt -> ${currentCache.createAt}")
        // Joins the entries one per line. Two differences give "nickname: A -> B", a newline, then
        // the second entry. No differences give an empty string.
        val result = changes.joinToString("\n")
    }


    // Writes fields in the order the Parcel constructor reads them. nicknameIndex through
    // signUpStep are not written.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // The reader passes this name to LocationType.valueOf, so the name must match a
            // constant of that enum when the parcel is read.
            writeString(locationType.name)
            writeString(phoneNumber)
            writeString(country)
            writeString(email)
            writeString(token)
            writeString(facebookId)
            writeString(adId)
            writeString(airbridgeUuid)
            writeString(kakaoId)
            // The 0/1 flag lets the reader tell a null snsType apart from a present one without
            // guessing from the data that follows.
            if (snsType == null) writeInt(0) else {
                writeInt(1)
                writeString(snsType!!.name)
            }
            // The same flag-then-value pattern is used for every nullable Int below, because
            // Parcel has no nullable int write.
            if (religion == null) writeInt(0) else {
                writeInt(1)
                writeInt(religion!!)
            }
            if (style == null) writeInt(0) else {
                writeInt(1)
                writeInt(style!!)
            }
            writeString(school)
            writeString(locationVersion)
            if (location == null) writeInt(0) else {
                writeInt(1)
                writeInt(location!!)
            }
            // A null birthday is written as a serialized null and read back as null.
            writeSerializable(birthday)
            // A null profileImages list is written in a form that createStringArrayList reads back
            // as null.
            writeStringList(profileImages)
            if (bodyType == null) writeInt(0) else {
                writeInt(1)
                writeInt(bodyType!!)
            }
            writeString(nickname)
            writeString(mbti)
            writeString(job)
            if (gender == null) writeInt(0) else {
                writeInt(1)
                writeInt(gender!!)
            }
            writeString(workplace)
            if (height == null) writeInt(0) else {
                writeInt(1)
                writeInt(height!!)
            }
            if (alcohol == null) writeInt(0) else {
                writeInt(1)
                writeInt(alcohol!!)
            }
            if (smoking == null) writeInt(0) else {
                writeInt(1)
                writeInt(smoking!!)
            }
            writeStringList(agreeTerms)
            writeStringList(disagreeTerms)
            // createAt is the last value in the parcel, matching the final readLong in the Parcel
            // constructor.
            writeLong(createAt)
        }
    }

    // 0 means the parcel contains no file descriptors that need special handling.
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RegistrationCache> {
            override fun createFromParcel(parcel: Parcel): RegistrationCache {
                return RegistrationCache(parcel)
            }

            // Supplies a typed array of nulls of the requested size for the parcel machinery to
            // fill.
            override fun newArray(size: Int): Array<RegistrationCache?> {
                return arrayOfNulls(size)
            }
        }
    }
}
