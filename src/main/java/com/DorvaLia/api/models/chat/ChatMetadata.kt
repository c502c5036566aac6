/*
 * Gson-mapped metadata for one chat, covering the open and leave flags, reaction, both thumbnails,
 * the other nickname, notification setting and candy type. The raw matched_type and is_matched
 * fields stay private. They are combined into the public isMatched, so callers never read the
 * server flag directly.
 */
package com.DorvaLia.api.models.chat

import com.DorvaLia.api.models.BaseModel
import com.google.gson.annotations.SerializedName

data class ChatMetadata (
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

    // Only the TELE match type depends on the server's is_matched flag
    val isMatched: Boolean get() = matchedType != MATCHED_TYPE_TELE || _isMatched

    companion object {
        /**
         * Example: matched_type 1 with is_matched false gives isMatched false, while matched_type
         * 2 gives true whatever is_matched holds.
         */
        const val MATCHED_TYPE_TELE = 1
    }
}
