/*
 * Gson-mapped chat metadata: open and leave flags, thumbnails, a nickname, a candy type and a
 * nested reaction block, plus a derived matched flag built from two private fields.
 */
package com.norlanor.data.chat.entity

import com.DorvaLia.api.models.BaseModel
import com.google.gson.annotations.SerializedName

data class ChatMetadata(
    @SerializedName("opened") val isOpened: Boolean,
    @SerializedName("leave") val isLeave: Boolean,
    @SerializedName("reaction") val reaction: ChatMetadataReaction,
    @SerializedName("my_thumbnail") val myThumbnail: String,
    @SerializedName("notification") val notification: Boolean,
    @SerializedName("other_thumbnail") val otherThumbnail: String,
    @SerializedName("other_nickname") val otherNickname: String,
    @SerializedName("matched_type") private val matchedType: Int,
    @SerializedName("profile_candy_type") val profileCandyType: String,
    @SerializedName("is_matched") private val _isMatched: Boolean
) : BaseModel() {

    companion object {
        private const val MATCHED_TYPE_TELE = 1
    }

    /**
     * The raw is_matched value counts only when matched_type is 1: type 1 with false gives false,
     * and type 2 gives true no matter what.
     */
    val isMatched: Boolean
        get() = matchedType.let {
            if (it == MATCHED_TYPE_TELE) {
                _isMatched
            } else {
                true
            }
        }
}
