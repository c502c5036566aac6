/*
 * Holds the Gson-mapped response models for the choice feature, each nested data class mirroring
 * one JSON body, with @SerializedName binding snake_case keys to Kotlin properties. Responses
 * nest: Choices, Waiting and AllowedOtherAreas carry a ChoiceHistory, which holds a page of User
 * items, and Status, PassResult, SelectResult and ChoiceMore share Tip and a nullable
 * ChoiceStatusCode. Logic is minimal; User.update and Modal.update return new instances rather
 * than mutating. Only User.isCrossChoice, User.chatStatus, User.additionalItemCount and
 * Waiting.remainTime are var, so those are the only fields callers can change in place.
 */
package com.norlanor.dorvalia.data.entity.choice

import com.google.gson.annotations.SerializedName
import com.norlanor.dorvalia.data.entity.BaseModel
import com.norlanor.dorvalia.data.entity.TextStyleConfig
import com.norlanor.dorvalia.data.entity.ad.ThirdPartyAdResponse

/**
 * Has no state or members of its own and serves only as a namespace for the models below.
 */
class Choice {
    /**
     * Every constructor parameter has a default, so a User can be built with no arguments, and a
     * JSON body that omits a key leaves that field at its default when built this way.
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
        // NOTE: Mutable to reflect chat invitation status
        @SerializedName("chat_status") var chatStatus: String = "", // TODO: enum?
        @SerializedName("badge_type") val badgeType: BadgeType? = null,
        @SerializedName("profile_candy") val profileCandy: Int = 5,
        @SerializedName("chat_invite_description") val chatDescription: String = "",
        @SerializedName("chat_candy") val chatCandy: Int = 20,
        @SerializedName("view_profile") val isViewProfile: Boolean? = false,
        @SerializedName("badge") val badge: String = "",
        @SerializedName("remain_day") val remainDay: String = ""
    ) : BaseModel() {

        var additionalItemCount: String? = null

        /**
         * The annotations on the constants map the JSON strings to enum values. Gson yields null
         * for any other string, which is why badgeType is nullable.
         */
        enum class BadgeType {
            @SerializedName("none")
            NONE,
            @SerializedName("impressed_to_me")
            IMPRESSED_TO_ME
        }

        /**
         * Joins location and job with a middle dot, e.g. "Seoul" and "Designer" give "Seoul ·
         * Designer". An empty field still keeps the separator, e.g. " · Designer".
         */
        fun desc(): String {
            return String.format("%s · %s", location, job)
        }

        fun isImpressedToMe(): Boolean {
            // Returns false both when badge_type was absent or unrecognized (null) and when it is
            // NONE.
            return badgeType != null && badgeType == BadgeType.IMPRESSED_TO_ME
        }

        /**
         * Every constructor field carries over; only isOpened and chatStatus are replaced.
         * additionalItemCount is not a constructor field, so
         * the new instance starts with it as null.
         */
        fun update(isOpened: Boolean, chatStatus: String): User {
            return copy(isOpened = isOpened, chatStatus = chatStatus)
        }

        /**
         * String values for chatStatus, which is a plain String. Nothing in this class checks that
         * chatStatus holds one of them.
         */
        companion object {
            const val none = "none"
            const val invite = "invite"
            const val invited = "invited"
            const val connected = "connected"
        }
    }

    /**
     * The list of users is required. time is nullable, so a missing key stays null rather than
     * becoming 0.
     */
    data class Choices(
        @SerializedName("code") val code: Int,
        @SerializedName("choice_users") val users: List<User>,
        @SerializedName("time") val time: Int? = null,
        @SerializedName("recommended_today") val recommendedToday: Boolean = false,
        @SerializedName("history") val history: ChoiceHistory = ChoiceHistory()
    ) : BaseModel()

    /**
     * Unlike SelectResult, reason, message and tip have no defaults, so Kotlin callers must supply
     * them.
     */
    data class PassResult(
        @SerializedName("code") val code: Int,
        @SerializedName("status") val status: ChoiceStatusCode? = null,
        @SerializedName("reason") val reason: String,
        @SerializedName("message") val message: String,
        @SerializedName("tip") val tip: Tip,
        @SerializedName("status_group") val statusGroup: String = ""
    ) : BaseModel()

    /**
     * Both fields are nullable, so a ChoiceMore alert may carry only a title or only a message.
     */
    data class Alert(
        @SerializedName("title") val title: String?,
        @SerializedName("message") val message: String?
    )

    /**
     * An empty nextToken here defaults to "", whereas ChoiceHistory.nextToken defaults to null.
     * Code reading either must handle both forms of "no next page".
     */
    data class ChoiceRemove(
        @SerializedName("next") val nextToken: String = "",
        @SerializedName("item") val user: User? = null,
        @SerializedName("status_group") val statusGroup: String = "",
        @SerializedName("error") val error: String? = null,
        @SerializedName("choice_users") val selection: List<User> = emptyList()
    )

    /**
     * count and users come from separate keys, and nothing here keeps count equal to users.size.
     * additionalUserCount is read from the "truncated" key as text, not as a number.
     */
    data class ChoiceHistory(
        @SerializedName("title") val title: String = "",
        @SerializedName("title_badge") val titleBadge: String = "",
        @SerializedName("description") val description: String = "",
        @SerializedName("truncated") val additionalUserCount: String? = null,
        @SerializedName("next") val nextToken: String? = null,
        @SerializedName("items") val users: List<User> = emptyList(),
        @SerializedName("count") val count: Int = 0,
        @SerializedName("is_pending") val isPending: Boolean = false
    )

    /**
     * tabBadge and passDialogOnlyOnce have no defaults, and thirdPartyAd stays null when the
     * server sends no ad block.
     */
    data class Status(
        @SerializedName("code") val code: Int,
        @SerializedName("status") val status: ChoiceStatusCode? = null,
        @SerializedName("description") val description: String? = "",
        @SerializedName("chat_invite_description") val chatInviteDescription: String? = "",
        @SerializedName("tab_badge") val tabBadge: Int,
        @SerializedName("pass_dialog_only_once") val passDialogOnlyOnce: Boolean,
        @SerializedName("tip") val tip: Tip,
        @SerializedName("third_party_ads") val thirdPartyAd: ThirdPartyAdResponse? = null
    ) : BaseModel()

    /**
     * reloadMillis is a Long read from "reload_ms", in milliseconds as the key states.
     */
    data class Reload(
        @SerializedName("code") val code: Int,
        @SerializedName("reload_ms") val reloadMillis: Long
    ) : BaseModel()

    data class SelectResult(
        @SerializedName("code") val code: Int = 200,
        @SerializedName("mp_point") val point: Int = 0,
        @SerializedName("status") val status: ChoiceStatusCode? = null,
        @SerializedName("reason") val reason: String = "",
        @SerializedName("message") val message: String = "",
        @SerializedName("tip") val tip: Tip? = null,
        @SerializedName("modal_type") val modalType: String? = null,
        @SerializedName("description") val description: String = ""
    ) : BaseModel() {
        // Treats both a missing modal_type and the literal "none" as no modal. For example, null
        // gives false, "none" gives false, and "" or any other string gives true.
        fun hasModal(): Boolean = modalType != null && modalType != "none"
    }

    /**
     * remainTime is var so a caller can count it down on the same instance. choiceMoreItem and
     * voiceBanner are nullable, and the screen may lack either.
     */
    data class Waiting(
        @SerializedName("code") val code: Int,
        @SerializedName("profile_candy") val profileCandy: Int,
        @SerializedName("chat_candy") val chatCandy: Int,
        @SerializedName("remain_time") var remainTime: Long,
        @SerializedName("waiting_text") val waitingText: String,
        @SerializedName("choice_more") val choiceMoreItem: ChoiceMoreItem?,
        @SerializedName("history") val history: ChoiceHistory,
        @SerializedName("voice_banner") val voiceBanner: VoiceBanner?,
        @SerializedName("nickname") val nickname: String = ""
    ) : BaseModel()

    /**
     * All four fields are non-null with no defaults.
     */
    data class VoiceBanner(
        @SerializedName("title") val title: String,
        @SerializedName("label") val label: String,
        @SerializedName("subtitle") val subtitle: String,
        @SerializedName("url") val url: String
    )

    /**
     * Holds the two thumbnails plus the candy prices needed to open a profile or send a chat
     * invite.
     */
    data class Modal(
        @SerializedName("other_user_idx") val otherUserIdx: Int,
        @SerializedName("my_thumbnail") val myThumbnail: String,
        @SerializedName("other_thumbnail") val otherThumbnail: String,
        @SerializedName("nickname") val nickname: String,
        @SerializedName("is_opened") val isOpened: Boolean,
        @SerializedName("profile_candy") val profileCandy: Int,
        @SerializedName("chat_invite_description") val chatDescription: String,
        @SerializedName("chat_candy") val chatCandy: Int
    ) : BaseModel() {

        /**
         * Passes every field positionally, so the argument order must match the constructor.
         * Adding a field to Modal means adding it here too, or the call stops compiling.
         */
        fun update(isOpened: Boolean): Modal {
            return Modal(otherUserIdx, myThumbnail, otherThumbnail, nickname, isOpened, profileCandy, chatDescription, chatCandy)
        }
    }

    /**
     * The payload is under "modal" and the kind of modal is a free-form string in type.
     */
    data class ModalResponse(
        @SerializedName("code") val code: Int,
        @SerializedName("type") val type: String,
        @SerializedName("modal") val modal: Modal
    ) : BaseModel()

    /**
     * candy is the price shown with buttonText, and enabled decides whether the option is offered.
     */
    data class ChoiceMoreItem(
        @SerializedName("enabled") val enabled: Boolean,
        @SerializedName("button_text") val buttonText: String,
        @SerializedName("candy") val candy: Int
    )

    /**
     * history defaults to an empty ChoiceHistory when built in Kotlin without one.
     */
    data class AllowedOtherAreas(
        @SerializedName("allowed") val isAllowed: Boolean,
        @SerializedName("history") val history: ChoiceHistory = ChoiceHistory()
    ) : BaseModel()

    data class AllowOtherAreasStatus(
        @SerializedName("status") val status: ChoiceStatusCode? = null
    ) : BaseModel()

    /**
     * Every field has a default: a 5-count timer that moves to the CHOICE status, with empty texts
     * and no title styling.
     */
    data class IntroTimer(
        @SerializedName("time") val timeCount: Int = 5,
        @SerializedName("status") val nextStatus: ChoiceStatusCode = ChoiceStatusCode.CHOICE,
        @SerializedName("title") val title: String = "",
        @SerializedName("subtitle") val subTitle: String = "",
        @SerializedName("tip") val tip: String = "",
        @SerializedName("title_style") val titleTextStyle: List<TextStyleConfig> = emptyList()
    )

    /**
     * init defaults to true and texts to an empty list, so a default Tip shows no lines.
     */
    data class Tip(
        @SerializedName("init") val init: Boolean = true,
        @SerializedName("texts") val texts: List<TipText> = emptyList()
    )

    /**
     * prefixIcon and suffixIcon are nullable because either icon may be absent. The other fields
     * are required.
     */
    data class TipText(
        @SerializedName("bold") val bold: Boolean,
        @SerializedName("color") val color: String,
        @SerializedName("prefix_icon") val prefixIcon: String?,
        @SerializedName("suffix_icon") val suffixIcon: String?,
        @SerializedName("text") val text: String,
        @SerializedName("info_text") val infoText: String
    )

    /**
     * The nested User below is a separate type from Choice.User, and inside Recommend the simple
     * name User refers to the nested one. user is null when there is no recommendation to show.
     */
    data class Recommend(
        @SerializedName("can_go_prev") val canGoPrev: Boolean,
        @SerializedName("user") val user: User?,
        @SerializedName("texts") val texts: Texts
    ) : BaseModel() {
        data class Texts(
            @SerializedName("title") val title: String,
            @SerializedName("body") val body: String,
            @SerializedName("button_text") val buttonText: String
        )

        /**
         * Unlike Choice.User, no field has a default. The three verification flags and hasVoice
         * are separate booleans.
         */
        data class User(
            @SerializedName("idx") val idx: Int,
            @SerializedName("photos") val photos: Photo,
            @SerializedName("nickname") val nickname: String,
            @SerializedName("age") val age: String,
            @SerializedName("fb_verified") val fbVerified: Boolean,
            @SerializedName("real_verified") val realVerified: Boolean,
            @SerializedName("work_verified") val workVerified: Boolean,
            @SerializedName("has_voice") val hasVoice: Boolean,
            @SerializedName("modifier") val modifier: String,
            @SerializedName("location") val location: String,
            @SerializedName("job") val job: String,
            @SerializedName("mbti") val mbti: String
        ) {
            /**
             * Bundles the photo list with its unlock data: how many are opened, the price of more,
             * and whether more can be bought.
             */
            data class Photo(
                @SerializedName("opened_photo_count") val openedPhotoCount: Int,
                @SerializedName("more_photo_point") val morePhotoPoint: Int,
                @SerializedName("ticket_identifier") val tickerIdentifier: String,
                @SerializedName("can_more") val canMore: Boolean,
                @SerializedName("photos") val photos: List<Item>,
                @SerializedName("situation") val situation: String,
                @SerializedName("photo_info_url") val photoInfoUrl: String,
                @SerializedName("more_photo_url") val morePhotoUrl: String
            ) {
                data class Item(
                    @SerializedName("type") val type: String,
                    @SerializedName("name") val name: String,
                    @SerializedName("photo_url") val photoUrl: String,
                    @SerializedName("video_url") val videoUrl: String,
                    val isOpened: Boolean = false
                )
            }

        }
    }

    /**
     * Carries no fields of its own and only marks a finished recommendation as a BaseModel
     * response.
     */
    class RecommendDone : BaseModel()

    /**
     * Does not extend BaseModel, unlike most responses here. alert, status and tip may each be
     * null.
     */
    data class ChoiceMore(
        @SerializedName("code") val code: Int,
        @SerializedName("description") val description: String? = "",
        @SerializedName("alert") val alert: Alert?,
        @SerializedName("status") val status: ChoiceStatusCode? = null,
        @SerializedName("tip") val tip: Tip?
    )
}
