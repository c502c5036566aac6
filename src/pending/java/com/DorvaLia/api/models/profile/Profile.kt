/*
 * Models one profile card as Gson-mapped, Parcelable data, renaming several JSON keys, such as
 * photo, recommend and profile, to other property names. hashedValue reduces most fields to a list
 * of ints through HashHelper.hasher. The three update methods each return a new Profile with one
 * field swapped. setWrappingData instead changes this instance, pairing the current voiceInfo with
 * a supplied ProfileVoice.
 */
package com.DorvaLia.api.models.profile

import android.os.Parcelable
import com.DorvaLia.api.models.SnackBar
import com.DorvaLia.profile.model.ProfileVoice
import com.google.gson.annotations.SerializedName
import hashing.Hashable
import hashing.HashHelper
import kotlinx.parcelize.Parcelize
import com.norlanor.dorvalia.data.entity.profile.Intro
import com.norlanor.dorvalia.data.entity.profile.Keywords
import com.norlanor.dorvalia.data.entity.profile.Matching

@Parcelize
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

    var wrappingData: VoiceWrappingData?,

    ) : Hashable, Parcelable {

    /**
     * Fixed fields are hashed first in a set order, then the hashList(intros) output, keyword,
     * reportUrl and voiceInfo. isDeletable, matching and tooltip are never hashed, so two profiles
     * that differ only in those give equal lists. A null hideFeedBack hashes the same as false.
     */
    override fun hashedValue(): List<Int> {
        var hash = listOf(
            HashHelper.hasher.hashInt(userIdx),
            HashHelper.hasher.hashInt(cardType),
            HashHelper.hasher.hashObject(media),
            HashHelper.hasher.hashObject(relation),
            HashHelper.hasher.hashObject(summary),
            HashHelper.hasher.hashObject(evaluation),
            HashHelper.hasher.hashObject(description),
            HashHelper.hasher.hashObject(story),
            HashHelper.hasher.hashBoolean(hideFeedBack ?: false),
        ) + HashHelper.hasher.hashList(intros) +
            HashHelper.hasher.hashObject(keyword) +
            HashHelper.hasher.hashString(reportUrl) +
            HashHelper.hasher.hashObject(voiceInfo)

        // snackBar and freePass add an entry only when non-null, so the list length varies. Each +
        // builds a new read-only list that is reassigned to hash.
        if (snackBar != null) hash = hash + HashHelper.hasher.hashObject(snackBar)
        if (freePass != null) hash = hash + HashHelper.hasher.hashObject(freePass)
        // wrappingData is mutable, so this result changes after setWrappingData runs.
        wrappingData?.let { hash = hash + HashHelper.hasher.hashObject(it) }
        return hash
    }

    /**
     * Passes every constructor argument by position, with newDescription in the description slot.
     * All other field references are reused. A new constructor parameter must be added to all
     * three update methods.
     */
    fun updateDescription(newDescription: Description): Profile {
        return Profile(userIdx, cardType, isDeletable, media, relation, summary, evaluation, newDescription, story, intros, keyword, matching, reportUrl, hideFeedBack, voiceInfo, snackBar, tooltip, freePass, wrappingData)
    }

    /**
     * Same positional rebuild as updateDescription, with newEvaluation in the evaluation slot.
     */
    fun updateEvaluation(newEvaluation: Evaluation): Profile {
        return Profile(userIdx, cardType, isDeletable, media, relation, summary, newEvaluation, description, story, intros, keyword, matching, reportUrl, hideFeedBack, voiceInfo, snackBar, tooltip, freePass, wrappingData)
    }

    /**
     * Same positional rebuild, with newMatching in the matching slot. matching does not affect
     * hashedValue.
     */
    fun updateMatching(newMatching: Matching): Profile {
        return Profile(userIdx, cardType, isDeletable, media, relation, summary, evaluation, description, story, intros, keyword, newMatching, reportUrl, hideFeedBack, voiceInfo, snackBar, tooltip, freePass, wrappingData)
    }

    /**
     * Mutates this instance rather than returning a copy, and wraps whatever voiceInfo holds at
     * the time of the call.
     */
    fun setWrappingData(profileVoice: ProfileVoice) {
        wrappingData = VoiceWrappingData(voiceInfo, profileVoice)
    }

}
