/*
 * Describes one chat room's state as read from JSON and derives two flags from raw fields:
 * isMatched from the matched type and match flag, and profile enablement from the status string.
 */
package com.norlanor.dorvalia.data.entity.chat

import com.google.gson.annotations.SerializedName
import com.norlanor.dorvalia.data.entity.BaseModel

data class ChatMetadata (
        @SerializedName("opened") val isOpened : Boolean,
        @SerializedName("leave") val isLeave : Boolean,
        @SerializedName("leave_message") val leaveMessage : String?,
        @SerializedName("reaction") val reaction : ChatMetadataReaction,
        @SerializedName("my_thumbnail") val myThumbnail : String,
        @SerializedName("notification") val notification : Boolean,
        @SerializedName("other_thumbnail") val otherThumbnail : String?,
        @SerializedName("other_nickname") val otherNickname: String,
        @SerializedName("matched_type") private val matchedType: Int,
        @SerializedName("profile_status") val profileStatus: String?,
        @SerializedName("is_matched") private val _isMatched: Boolean,
        @SerializedName("profile_candy") val profileCandy: Int,
        @SerializedName("refund_available") val refundAvailable: Boolean,
        @SerializedName("refund_data") val refundData: RefundData
) : BaseModel() {

        /**
         * When matchedType is 1, the is_matched value decides; any other type, for example 0,
         * counts as matched even if is_matched is false.
         */
        val isMatched: Boolean
                get() = if (matchedType == MATCHED_TYPE_TELE) _isMatched else true

        /**
         * A null status counts as enabled; only the exact string disabled turns it off.
         */
        fun isProfileEnabled(): Boolean = (profileStatus != DISABLED)

    companion object {

        private const val DISABLED = "disabled"
        private const val MATCHED_TYPE_TELE = 1
    }
}
