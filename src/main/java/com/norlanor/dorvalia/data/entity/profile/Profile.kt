/*
 * Profile holds one profile's fields as read from JSON, with each JSON key named in its
 * SerializedName annotation, and lets it travel through an Android Parcel. writeToParcel writes
 * the fields in a fixed order and Creator.createFromParcel reads them back in that same order, so
 * the two must always be changed together. Booleans travel as ints, 1 for true and 0 for false.
 * Each nullable field is written as an int presence flag, 0 for null and 1 for present, with the
 * value following only when the flag is 1.
 */
package com.norlanor.dorvalia.data.entity.profile

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator
import com.norlanor.dorvalia.data.entity.interest.SnackBar

data class Profile(
    @SerializedName("user_idx")
    var userIdx: Int,
    @SerializedName("card_type")
    val cardType: Int,
    @SerializedName("is_deletable")
    val isDeletable: Boolean,
    @SerializedName("photo")
    val media: Media,
    @SerializedName("relation")
    val relation: Relation,
    @SerializedName("summary")
    val summary: Summary,
    @SerializedName("recommend")
    val evaluation: Evaluation,
    @SerializedName("profile")
    val description: Description,
    @SerializedName("story")
    val story: Story,
    @SerializedName("intro")
    val intros: List<Intro>,
    @SerializedName("keyword")
    val keyword: Keywords,
    @SerializedName("matching")
    var matching: Matching,
    @SerializedName("profile_report_url")
    val reportUrl: String,
    @SerializedName("hide_feedback")
    val hideFeedBack: Boolean?,
    @SerializedName("voice_info")
    val voiceInfo: VoiceInfo,
    @SerializedName("snackbar")
    val snackBar: SnackBar?,
    @SerializedName("tooltip")
    val tooltip: ProfileTooltip,
    @SerializedName("freepass")
    val freePass: FreePass? = null,
    @SerializedName("third_party_ad")
    val profileThirdPartyAd: ProfileThirdPartyAd? = null,
    @SerializedName("display_translation")
    val displayTranslation: Boolean = false,
    var wrappingData: VoiceWrappingData?,
) : Parcelable {

    companion object {
        /**
         * Android looks up a static CREATOR field when it unparcels an object, and JvmField
         * exposes this property as that static field rather than behind a getter.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Profile> = Creator()
    }

    class Creator : Parcelable.Creator<Profile> {
        override fun createFromParcel(parcel: Parcel): Profile {
            // The arguments follow the write order in writeToParcel one for one. Media, Intro,
            // Keywords, Matching and SnackBar are built through parcelableCreator, and the other
            // nested types are built through their own CREATOR.
            return Profile(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcelableCreator<Media>().createFromParcel(parcel),
                Relation.CREATOR.createFromParcel(parcel),
                Summary.CREATOR.createFromParcel(parcel),
                Evaluation.CREATOR.createFromParcel(parcel),
                Description.CREATOR.createFromParcel(parcel),
                Story.CREATOR.createFromParcel(parcel),
                run {
                    // The count written before the intros decides how many are read back. A size
                    // of 0 gives an empty list, and a size of 2 reads two Intro values in a row.
                    val size = parcel.readInt()
                    val list = ArrayList<Intro>(size)
                    repeat(size) { list.add(parcelableCreator<Intro>().createFromParcel(parcel)) }
                    list
                },
                parcelableCreator<Keywords>().createFromParcel(parcel),
                parcelableCreator<Matching>().createFromParcel(parcel),
                parcel.readString()!!,
                // Nullable values are preceded by a presence flag
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                VoiceInfo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<SnackBar>().createFromParcel(parcel),
                ProfileTooltip.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else FreePass.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ProfileThirdPartyAd.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                if (parcel.readInt() != 0) VoiceWrappingData.CREATOR.createFromParcel(parcel) else null,
            )
        }

        /**
         * Returns an array of the requested size filled with nulls, ready for the framework to
         * populate.
         */
        override fun newArray(size: Int): Array<Profile?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because no special objects such as file descriptors are declared in the written
     * data.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(userIdx)
        dest.writeInt(cardType)
        // Written as 1 or 0 so the reader can rebuild it with readInt() != 0.
        dest.writeInt(if (isDeletable) 1 else 0)
        media.writeToParcel(dest, flags)
        relation.writeToParcel(dest, flags)
        summary.writeToParcel(dest, flags)
        evaluation.writeToParcel(dest, flags)
        description.writeToParcel(dest, flags)
        story.writeToParcel(dest, flags)
        // The list size must come before the items so the reader knows how many Intro values to
        // read.
        dest.writeInt(intros.size)
        for (intro in intros) {
            intro.writeToParcel(dest, flags)
        }
        keyword.writeToParcel(dest, flags)
        matching.writeToParcel(dest, flags)
        dest.writeString(reportUrl)
        val hideFeedBack = hideFeedBack
        // A null value writes only a 0. False writes 1 then 0, and true writes 1 then 1.
        if (hideFeedBack == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (hideFeedBack) 1 else 0)
        }
        voiceInfo.writeToParcel(dest, flags)
        val snackBar = snackBar
        if (snackBar == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            snackBar.writeToParcel(dest, flags)
        }
        tooltip.writeToParcel(dest, flags)
        // Uses the same flag-then-value pattern as snackBar, and createFromParcel reads the flag
        // first.
        val freePass = freePass
        if (freePass == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            freePass.writeToParcel(dest, flags)
        }
        val profileThirdPartyAd = profileThirdPartyAd
        if (profileThirdPartyAd == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            profileThirdPartyAd.writeToParcel(dest, flags)
        }
        // This Boolean has no null case, so it is written without a presence flag.
        dest.writeInt(if (displayTranslation) 1 else 0)
        // The local copy is needed for the null check to narrow the type, because wrappingData is
        // a var property.
        val wrappingData = wrappingData
        if (wrappingData == null) {
            dest.writeInt(0)
            // Returning here leaves the 0 flag as the last value written, and the reader then
            // yields null.
            return
        }
        dest.writeInt(1)
        wrappingData.writeToParcel(dest, flags)
    }
}
