/*
 * Holds the relationship state between the user and a profile, read from JSON through Gson field
 * names and passed between Android components as a Parcelable. The companion's status ints and
 * chat status strings are what the predicate methods compare against, and each predicate combines
 * `status` with the passed, chat-open or can-send flags. `writeToParcel` and `CREATOR` must handle
 * the fields in the same order, with booleans stored as 1/0 ints and each nullable Int stored as a
 * presence flag followed by its value.
 */
package com.norlanor.dorvalia.data.entity.profile

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * The three trailing properties have defaults, so a direct constructor call may leave them out;
 * `createFromParcel` always passes all twelve values.
 */
data class Relation(
    @SerializedName("status")
    val status: Int,
    @SerializedName("passed")
    val isInterestPassed: Boolean,
    @SerializedName("interest_read")
    val isMessageRead: Boolean,
    @SerializedName("chat_open")
    val chatOpen: Boolean,
    @SerializedName("can_send_interest")
    val canMessageSend: Boolean,
    @SerializedName("interest_to_me")
    val isInterestToMe: Boolean,
    @SerializedName("interest_info")
    val interestInfo: InterestInfo,
    @SerializedName("chat_status")
    val chatStatus: String?,
    @SerializedName("evaluation_popup")
    val shouldShowEvaluationPopup : Boolean, // '평가하기 버튼' 출력 여부
    @SerializedName("interest_mode")
    val interestMode: String?= "float",
    @SerializedName("interest_bottom_sheet_default_candy")
    val interestBottomSheetDefaultCandy: Int? = 10, // 관계설정의 보내지 않았을 때 text에 넣을 value
    @SerializedName("interest_bottom_sheet_message_candy")
    val interestBottomSheetMessageCandy: Int? = 10 // 관계설정의 보냈을 때 text에 넣을 value
) : Parcelable {

    companion object {

        const val STATUS_DO_NOT_SEND_INTEREST = -1
        const val STATUS_NOTHING = 0
        const val STATUS_SELECT = 1

        // 내가 보냄
        const val STATUS_I_SEND = 2

        // 날 선택함
        const val STATUS_OTHER_SEND = 3

        // 성사
        const val STATUS_ACCEPTED = 4

        // 채팅
        const val CHAT_STATUS_NONE = "none"
        const val CHAT_STATUS_CONNECTED = "connected"
        const val CHAT_STATUS_HIDDEN = "hidden"
        const val CHAT_STATUS_INVITE = "invite"
        const val CHAT_STATUS_INVITED = "invited"

        @JvmField
        val CREATOR = object : Parcelable.Creator<Relation> {
            // Reads fields in exactly the order `writeToParcel` writes them. `InterestInfo`
            // consumes its own fields in the middle, so its parcel format has to line up here too.
            // For each nullable Int, a leading 0 means null and no value follows.
            override fun createFromParcel(parcel: Parcel) =
                Relation(
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    InterestInfo.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
                )

            override fun newArray(size: Int) =
                arrayOfNulls<Relation>(size)
        }
    }

    /**
     * True for any status other than -1, 0 and 1. For example, status 4 gives true, while status 1
     * gives false.
     */
    fun isVisible() : Boolean {
        return status != STATUS_DO_NOT_SEND_INTEREST &&
                status != STATUS_NOTHING &&
                status != STATUS_SELECT
    }

    /**
     * When `canMessageSend` is false, the result is always false. Otherwise status 0 or 1 gives
     * true, and accepted (4) depends on `chatOpen`. Statuses -1, 2, 3 and any unknown value give
     * false; for example, status 4 with `chatOpen` false gives false.
     */
    fun isInterestVisible(): Boolean {
        if (canMessageSend.not()) return false

        return when(status) {
            STATUS_NOTHING, STATUS_SELECT -> true
            STATUS_ACCEPTED -> chatOpen
            else -> false
        }
    }

    /**
     * This method and the next one split `STATUS_I_SEND` by `isInterestPassed`, so at status 2
     * exactly one of the two is true.
     */
    fun isISendMessage() : Boolean = !isInterestPassed && status == STATUS_I_SEND

    fun isISendMessageAndPassed() : Boolean = isInterestPassed && status == STATUS_I_SEND

    /**
     * This method and the next one split `STATUS_OTHER_SEND` by `isInterestPassed` in the same
     * way.
     */
    fun isOtherSendMessage() : Boolean = !isInterestPassed && status == STATUS_OTHER_SEND

    fun isOtherSendMessageAndPassed() : Boolean = isInterestPassed && status == STATUS_OTHER_SEND

    /**
     * Does not look at `status`; only the open flag and a non-passed interest count.
     */
    fun isChatOpened() : Boolean = !isInterestPassed && chatOpen

    /**
     * Does not look at `isInterestPassed`, unlike `isChatOpened`.
     */
    fun isChatNotOpenedYet() : Boolean = !chatOpen && status == STATUS_ACCEPTED

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(status)
        dest.writeInt(if (isInterestPassed) 1 else 0)
        dest.writeInt(if (isMessageRead) 1 else 0)
        dest.writeInt(if (chatOpen) 1 else 0)
        dest.writeInt(if (canMessageSend) 1 else 0)
        dest.writeInt(if (isInterestToMe) 1 else 0)
        interestInfo.writeToParcel(dest, flags)
        dest.writeString(chatStatus)
        dest.writeInt(if (shouldShowEvaluationPopup) 1 else 0)
        dest.writeString(interestMode)
        // A null value writes only 0. A value such as 10 writes 1 and then 10, which matches the
        // read side's flag check.
        if(interestBottomSheetDefaultCandy == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(interestBottomSheetDefaultCandy)
        }
        if(interestBottomSheetMessageCandy == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(interestBottomSheetMessageCandy)
        }
    }
}
