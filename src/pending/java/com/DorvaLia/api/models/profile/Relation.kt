/*
 * Carries the relation state between the current user and another user, parsed from JSON by Gson
 * and passed between Android components as a Parcel. A status code and Boolean flags drive the
 * small helpers. isVisible and getFABVisibility switch on status, the latter also checking
 * isChatOpened, while the isISend and isOtherSend pairs split a status by isInterestPassed.
 * hashedValue lists status and the six Boolean flags only, so interestInfo, chatStatus and userIdx
 * do not affect it.
 */
package com.DorvaLia.api.models.profile

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import com.google.gson.annotations.SerializedName
import hashing.Hashable
import hashing.HashHelper
import com.norlanor.dorvalia.data.entity.profile.InterestInfo

data class Relation(
    @SerializedName("status")
    val status: Int,
    @SerializedName("passed")
    val isInterestPassed: Boolean,
    @SerializedName("interest_read")
    val isMessageRead: Boolean,

    @SerializedName("chat_open")
    val isChatOpened: Boolean,

    @SerializedName("can_send_interest")
    val canMessageSend: Boolean,

    @SerializedName("interest_to_me")
    val isInterestToMe: Boolean,

    @SerializedName("interest_info")
    val interestInfo: InterestInfo,

    @SerializedName("chat_status")
    val chatStatus: String?,

    // If true, it will show evaluation-popup
    @SerializedName("evaluation_popup")
    val shouldShowEvaluationPopup: Boolean,

    var userIdx: Int
) : Hashable, Parcelable {

    companion object {
        // 0: Nothing, 1: Select, 2: I send, 3: Other send, 4: Accepted
        const val STATUS_DO_NOT_SEND_INTEREST = -1
        const val STATUS_NOTHING = 0
        const val STATUS_SELECT = 1
        const val STATUS_I_SEND = 2
        const val STATUS_OTHER_SEND = 3
        const val STATUS_ACCEPTED = 4

        // Chat status
        const val CHAT_STATUS_NONE = "none"
        const val CHAT_STATUS_HIDDEN = "hidden"
        const val CHAT_STATUS_INVITED = "invited"
        const val CHAT_STATUS_INVITE = "invite"
        const val CHAT_STATUS_CONNECTED = "connected"

        @JvmField
        val CREATOR: Parcelable.Creator<Relation> = Creator()
    }

    class Creator : Parcelable.Creator<Relation> {
        override fun createFromParcel(parcel: Parcel): Relation {
            // Reads in the same order writeToParcel writes: status, five flag ints, the nested
            // InterestInfo, chatStatus, the popup flag, then userIdx. chatStatus is read without
            // !!, so a null written for it comes back as null.
            return Relation(
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                InterestInfo.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Relation?> {
            return arrayOfNulls(size)
        }
    }

    override fun hashedValue(): List<Int> {
        return listOf(
            status,
            HashHelper.hashBool(isInterestPassed),
            HashHelper.hashBool(isMessageRead),
            HashHelper.hashBool(isChatOpened),
            HashHelper.hashBool(canMessageSend),
            HashHelper.hashBool(isInterestToMe),
            HashHelper.hashBool(shouldShowEvaluationPopup)
        )
    }

    /**
     * Is other user accepted
     */
    fun isAccepted(): Boolean {
        // Ignores status entirely, so status 2 with the chat open and not passed still counts as
        // accepted.
        return !isInterestPassed && isChatOpened
    }

    /**
     * Is sent chat after other user passed
     */
    fun isChatSentAndLeft(): Boolean {
        // True only for status 4 with isChatOpened false, the same case in which getFABVisibility
        // returns GONE for status 4.
        return !isChatOpened && status == STATUS_ACCEPTED
    }

    fun isISendMessage(): Boolean {
        return !isInterestPassed && status == STATUS_I_SEND
    }

    fun isOtherSendMessage(): Boolean {
        return !isInterestPassed && status == STATUS_OTHER_SEND
    }

    /**
     * Together with the three methods around it, each status of 2 or 3 lands in exactly one of the
     * four helpers, decided by isInterestPassed.
     */
    fun isISendMessageAndPassed(): Boolean {
        return isInterestPassed && status == STATUS_I_SEND
    }

    fun isOtherSendMessageAndPassed(): Boolean {
        return isInterestPassed && status == STATUS_OTHER_SEND
    }

    /**
     * Should we show this user
     */
    fun isVisible(): Boolean {
        // Any status outside the three listed returns true, including codes with no constant here,
        // such as 5.
        when (status) {
            STATUS_NOTHING, STATUS_SELECT, STATUS_DO_NOT_SEND_INTEREST -> return false
        }
        return true
    }

    /**
     * Show fab when status is nothing or select, or accepted with the chat opened
     */
    fun getFABVisibility(): Int {
        // Example: status 1 gives VISIBLE, status 4 with the chat closed gives GONE, and -1, 2, 3
        // or any unlisted value gives GONE.
        return when (status) {
            STATUS_NOTHING, STATUS_SELECT -> View.VISIBLE
            STATUS_ACCEPTED -> if (isChatOpened) View.VISIBLE else View.GONE
            else -> View.GONE
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(status)
        parcel.writeInt(if (isInterestPassed) 1 else 0)
        parcel.writeInt(if (isMessageRead) 1 else 0)
        parcel.writeInt(if (isChatOpened) 1 else 0)
        parcel.writeInt(if (canMessageSend) 1 else 0)
        parcel.writeInt(if (isInterestToMe) 1 else 0)
        // InterestInfo writes itself inline into the same Parcel, so what it writes must match
        // what InterestInfo.CREATOR reads back at this point.
        interestInfo.writeToParcel(parcel, flags)
        parcel.writeString(chatStatus)
        parcel.writeInt(if (shouldShowEvaluationPopup) 1 else 0)
        parcel.writeInt(userIdx)
    }

    override fun describeContents(): Int {
        return 0
    }
}
