/*
 * Kotlin data models for the JSON a choice feature exchanges with its server, read by Gson through
 * each field's @SerializedName key. Choice has no members of its own and only groups the nested
 * types. User is shared by Choices, ChoiceHistory and ChoiceRemove, and Tip is shared by
 * ChoiceMore, SelectResult, PassResult and Status. User is the only model with state set after
 * parsing: several var fields and additionalItemCount, which stays outside the JSON mapping. The
 * models hold no other shared state and need no call order.
 */
package com.norlanor.data.choice.entity

import choice.ChoiceStatus
import com.DorvaLia.api.models.BaseModel
import com.DorvaLia.api.models.TextStyleConfig
import com.google.gson.annotations.SerializedName

class Choice {
    /**
     * The list of users comes with a nullable time that defaults to null when the type is built in
     * Kotlin.
     */
    data class Choices(
        @SerializedName("code") val code: Int,
        @SerializedName("choice_users") val users: List<User>,
        @SerializedName("time") val time: Int? = null,
    ) : BaseModel()

    /**
     * Holds candy prices, the remaining time as a Long, and three nullable sections: the
     * more-choices button, the history and the voice banner.
     */
    data class Waiting(
        @SerializedName("code") val code: Int,
        @SerializedName("profile_candy") val profileCandy: Int,
        @SerializedName("chat_candy") val chatCandy: Int,
        @SerializedName("remain_time") val remainTime: Long,
        @SerializedName("waiting_text") val waitingText: String,
        @SerializedName("choice_more") val choiceMoreItem: ChoiceMoreItem?,
        @SerializedName("history") val choiceHistory: ChoiceHistory?,
        @SerializedName("voice_banner") val voiceBanner: VoiceBanner?,
        ) : BaseModel()

    data class VoiceBanner(
        @SerializedName("title") val title: String,
        @SerializedName("label") val label: String,
        @SerializedName("subtitle") val subtitle: String,
        @SerializedName("url") val url: String,
    )

    /**
     * Every parameter has a default, so Kotlin emits a no-arg constructor and Gson starts from
     * these values: a missing profile_candy reads as 5 and chat_candy as 20. update() copies
     * every field, and additionalItemCount, which lies outside the constructor, is carried
     * over to the new User by hand.
     */
    data class User(
        @SerializedName("idx") val idx: Int = 0,
        @SerializedName("nickname") val nickname: String = "",
        @SerializedName("info") val info: String = "",
        @SerializedName("age") val age: String = "",
        @SerializedName("location") val location: String = "",
        @SerializedName("job") val job: String = "",
        @SerializedName("thumbnail") val thumbnail: String = "",
        @SerializedName("is_opened") val isOpened: Boolean = false,
        @SerializedName("is_choice_both") var isCrossChoice: Boolean = false,
        @SerializedName("chat_status") var chatStatus: String = "",
        @SerializedName("badge_type") val badgeType: BadgeType? = null,
        @SerializedName("profile_candy") var profileCandy: Int = 5,
        @SerializedName("chat_invite_description") val chatDescription: String = "",
        @SerializedName("chat_candy") var chatCandy: Int = 20,
        @SerializedName("view_profile") val isViewProfile: Boolean? = false,
        @SerializedName("badge") val badge: String = "",
        @SerializedName("remain_day") val remainDay: String = "",
    ) : BaseModel() {

        // 서버 응답에 포함되지 않는 값
        var additionalItemCount: String? = null

        // Joins location and job with a middle dot, so "Seoul" and "Designer" give "Seoul ·
        // Designer". Two empty strings still give " · ".
        fun desc(): String = String.format("%s · %s", location, job)

        // True only for IMPRESSED_TO_ME. A NONE or null badgeType gives false.
        fun isImpressedToMe(): Boolean = (badgeType == BadgeType.IMPRESSED_TO_ME)

        // 나머지 값(캔디, 설명, 배지 등)은 그대로 유지된다
        fun update(opened: Boolean, chatStatus: String): User =
            copy(isOpened = opened, chatStatus = chatStatus).also { it.additionalItemCount = additionalItemCount }

        enum class BadgeType {
            /**
             * Gson reads the JSON string "none" as this constant by its SerializedName rather than
             * by the enum's own name.
             */
            @SerializedName("none")
            NONE,

            @SerializedName("impressed_to_me")
            IMPRESSED_TO_ME;
        }

        // Compile-time String constants, inlined wherever they are used. chatStatus is a plain
        // String, not an enum.
        companion object {
            const val none = "none"
            const val invite = "invite"
            const val invited = "invited"
            const val connected = "connected"
        }
    }

    // 알림
    data class Alert(
        @SerializedName("title") val title: String?,
        @SerializedName("message") val message: String?,
    )

    /**
     * ChoiceMore does not extend BaseModel, unlike most of the response types here. Its alert,
     * status and tip may each be null.
     */
    data class ChoiceMore(
        @SerializedName("code") val code: Int,
        @SerializedName("description") val description: String = "",
        @SerializedName("alert") val alert: Alert?,
        @SerializedName("status") val status: ChoiceStatus? = null,
        @SerializedName("tip") val tip: Tip?,
    )

    data class AllowOtherAreasStatus(
        @SerializedName("status") val status: ChoiceStatus? = null,
    ) : BaseModel()

    data class AllowedOtherAreas(
        @SerializedName("allowed") val isAllowed: Boolean,
    ) : BaseModel()

    /**
     * Pairs the outcome of a selection with an optional tip and an optional modal type.
     */
    data class SelectResult(
        @SerializedName("code") val code: Int = 200,
        @SerializedName("mp_point") val point: Int = 0,
        @SerializedName("status") val status: ChoiceStatus?,
        @SerializedName("reason") val reason: String = "",
        @SerializedName("message") val message: String = "",
        @SerializedName("tip") val tip: Tip? = null,
        @SerializedName("modal_type") val modalType: String? = null,
        @SerializedName("description") val description: String = "",
    ) : BaseModel() {
        /**
         * A null modalType or "none" gives false. Any other string, even "", gives true.
         */
        fun hasModal(): Boolean = modalType != null && modalType != "none"
    }

    data class ChoiceMoreItem(
        @SerializedName("enabled") val enabled: Boolean,
        @SerializedName("button_text") val buttonText: String,
        @SerializedName("candy") val candy: Int,
    )

    /**
     * The "truncated" key is kept as a String in additionalUserCount. A null nextToken by default
     * marks the absence of a following page token.
     */
    data class ChoiceHistory(
        @SerializedName("title") val title: String = "",
        @SerializedName("title_badge") val titleBadge: String = "",
        @SerializedName("description") val description: String = "",
        @SerializedName("truncated") val additionalUserCount: String? = null,
        @SerializedName("next") val nextToken: String? = null,
        @SerializedName("items") val users: List<User> = listOf(),
    )

    /**
     * Unlike ChoiceHistory, nextToken here defaults to an empty string rather than null. The user
     * may be null.
     */
    data class ChoiceRemove(
        @SerializedName("next") val nextToken: String = "",
        @SerializedName("item") val user: User? = null,
    )

    /**
     * Uses the same JSON keys as User for is_opened, profile_candy, chat_invite_description and
     * chat_candy, but none of these fields has a default.
     */
    data class Modal(
        @SerializedName("other_user_idx") val otherUserIdx: Int,
        @SerializedName("my_thumbnail") val myThumbnail: String,
        @SerializedName("other_thumbnail") val otherThumbnail: String,
        @SerializedName("nickname") val nickname: String,
        @SerializedName("is_opened") val isOpened: Boolean,
        @SerializedName("profile_candy") val profileCandy: Int,
        @SerializedName("chat_invite_description") val chatDescription: String,
        @SerializedName("chat_candy") val chatCandy: Int,
    ) : BaseModel() {
        /**
         * Same result as copy(isOpened = opened). Every other field is carried over, as in
         * User.update.
         */
        fun update(opened: Boolean): Modal = Modal(
            otherUserIdx,
            myThumbnail,
            otherThumbnail,
            nickname,
            opened,
            profileCandy,
            chatDescription,
            chatCandy,
        )
    }

    /**
     * Wraps one non-null Modal together with a type string and a code.
     */
    data class ModalResponse(
        @SerializedName("code") val code: Int,
        @SerializedName("type") val type: String,
        @SerializedName("modal") val modal: Modal,
    ) : BaseModel()

    data class PassResult(
        @SerializedName("code") val code: Int,
        @SerializedName("status") val status: ChoiceStatus? = null,
        @SerializedName("reason") val reason: String,
        @SerializedName("message") val message: String,
        @SerializedName("tip") val tip: Tip,
    ) : BaseModel()

    /**
     * reload_ms is read as a Long count of milliseconds.
     */
    data class Reload(
        @SerializedName("code") val code: Int,
        @SerializedName("reload_ms") val reloadMillis: Long,
    ) : BaseModel()

    /**
     * Every parameter has a default, so Gson starts from these values: a missing init reads as
     * true and missing texts as an empty list.
     */
    data class Tip(
        @SerializedName("init") val init: Boolean = true,
        @SerializedName("texts") val texts: List<TipText> = emptyList(),
    )

    /**
     * Only the two icon fields are nullable. bold, color and text are declared non-null.
     */
    data class TipText(
        @SerializedName("bold") val bold: Boolean,
        @SerializedName("color") val color: String,
        @SerializedName("prefix_icon") val prefixIcon: String?,
        @SerializedName("suffix_icon") val suffixIcon: String?,
        @SerializedName("text") val text: String,
    )

    /**
     * description and chatInviteDescription are nullable but default to "". tabBadge is an Int
     * count.
     */
    data class Status(
        @SerializedName("code") val code: Int,
        @SerializedName("status") val status: ChoiceStatus? = null,
        @SerializedName("description") val description: String? = "",
        @SerializedName("chat_invite_description") val chatInviteDescription: String? = "",
        @SerializedName("tab_badge") val tabBadge: Int,
        @SerializedName("pass_dialog_only_once") val passDialogOnlyOnce: Boolean,
        @SerializedName("tip") val tip: Tip,
    ) : BaseModel()

    /**
     * Every parameter has a default, so Gson starts from these values. A response with no time
     * reads as 5, and one with no status moves on to ChoiceStatus.CHOICE.
     */
    data class IntroTimer(
        @SerializedName("time") val timeCount: Int = 5,
        @SerializedName("status") val nextStatus: ChoiceStatus = ChoiceStatus.CHOICE,
        @SerializedName("title") val title: String = "",
        @SerializedName("subtitle") val subTitle: String = "",
        @SerializedName("tip") val tip: String = "",
        @SerializedName("title_style") val titleTextStyle: List<TextStyleConfig> = listOf()
    )
}
