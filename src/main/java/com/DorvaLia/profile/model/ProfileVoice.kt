/*
 * Holds one page of a user's voice list read from the total_count, contents and has_next JSON
 * fields; it can be parcelled and reduced to an integer list through hashedValue.
 */
package com.DorvaLia.profile.model

import android.os.Parcelable

import com.DorvaLia.api.models.profile.Voice
import com.google.gson.annotations.SerializedName

import hashing.HashHelper
import hashing.Hashable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ProfileVoice(
    var userIdx: Int?,
    @SerializedName("total_count")
    val totalCount: Int,
    @SerializedName("contents")
    val voiceList: List<Voice>,
    @SerializedName("has_next")
    val hasNext: Boolean?,
) : Hashable, Parcelable {
    constructor() : this(null, 0, emptyList(), false)

    /**
     * Null userIdx and hasNext hash as 0 and false, so they match those real values; each voice's
     * hashCode follows the three fixed entries.
     */
    override fun hashedValue(): List<Int> =
        listOf(
            HashHelper.hashInt(userIdx ?: 0),
            HashHelper.hashInt(totalCount),
            HashHelper.hashBoolean(hasNext ?: false),
        ) + voiceList.map { it.hashCode() }
}
