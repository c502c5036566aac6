/*
 * Holds a user's voice-playback state: status, visibility, candy cost, purchase message and
 * whether playing is allowed. userIdx has no @SerializedName, so Gson matches it by its own field
 * name, or the caller sets it.
 */
package com.DorvaLia.api.models.profile

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import hashing.Hashable
import hashing.HashHelper
import kotlinx.parcelize.Parcelize

@Parcelize
data class VoiceInfo(
    /**
     * 自分のステータス
     */
    @SerializedName("my_status")
     val myStatus: String?,
    @SerializedName("visible")
     val visible: Boolean?,
    /**
     * 必要なcandy数量
     */
    @SerializedName("need_candy")
     val needCandy: Int,
    @SerializedName("purchase_message")
     val purchaseMsg: String?,
    @SerializedName("can_play")
    var canPlay: Boolean?,
    var userIdx: Int
) : Parcelable, Hashable {
    /**
     * A null visible or canPlay hashes the same as false, so null and false look equal here.
     */
    override fun hashedValue(): List<Int> {
        return listOf(
            HashHelper.hashString(myStatus),
            HashHelper.hashBoolean(visible ?: false),
            HashHelper.hashInt(userIdx),
            HashHelper.hashInt(needCandy),
            HashHelper.hashString(purchaseMsg),
            HashHelper.hashBoolean(canPlay ?: false)
        )
    }
}
