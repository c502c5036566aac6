/*
 * Gson response models for a choice feature, each nested in the Choice holder class and mapped
 * field by field from JSON keys through @SerializedName, so a Kotlin name may differ from its key
 * (info to desc, truncated to additionalUserCount, mp_point to point). Most models extend
 * BaseModel, and several embed shared pieces such as Tip, User and ChoiceStatusCode. The only
 * behaviour lies in small helpers: a modal check on SelectResult, copy-with-change methods on
 * Modal and User, and a text clean-up on User.
 */
package com.DorvaLia.api.models.choice

import com.DorvaLia.api.models.BaseModel
import com.DorvaLia.api.models.TextStyleConfig
import com.google.gson.annotations.SerializedName

/**
 * Choice has no members of its own; its classes are nested, not inner, so each can be built or
 * parsed without a Choice instance.
 */
class Choice {
    /**
     * Only time has a default, so Kotlin makes no no-arg constructor here and that default is not
     * what fills a missing key during Gson parsing.
     */
    data class Choices(
        @SerializedName("code") val code: Int,
        @SerializedName("choice_users") val users: List<User>,
        @SerializedName("time") val time: Int? = null
    ) : BaseModel()

    /**
     * The choice_more, history and voice_banner objects are nullable, so callers must allow for
     * any of them being absent from the response.
     */
    data class Waiting(
        @SerializedName("code") val code: Int,
        @SerializedName("profile_candy") val profileCandy: Int,
        @SerializedName("chat_candy") val chatCandy: Int,
        @SerializedName("remain_time") val remainTime: Long,
        @SerializedName("waiting_text") val waitingText: String,
        @SerializedName("choice_more") val choiceMoreItem: ChoiceMoreItem?,
        @SerializedName("history") val choiceHistory: ChoiceHistory?,
        @SerializedName("voice_banner", ) val voiceBanner: VoiceBanner?
    ) : BaseModel()

    data class VoiceBanner(
        @SerializedName("title") val title: String,
        @SerializedName("label") val label: String,
        @SerializedName("subtitle") val subtitle: String,
        @SerializedName("url") val url: String,
    )

    data class ChoiceMoreItem(
        @SerializedName("enabled") val enabled: Boolean,
        @SerializedName("button_text") val buttonText: String,
        @SerializedName("candy") val candy: Int
    )

    /**
     * Unlike most response models here, ChoiceMore does not extend BaseModel.
     */
    data class ChoiceMore(
        @SerializedName("code") val code: Int,
        @SerializedName("description") val description: String? = "",
        @SerializedName("alert") val alert: Alert?,
        @SerializedName("status") val status: ChoiceStatusCode? = null,
        @SerializedName("tip") val tip: Tip?
    )

    /**
     * Every parameter has a default, so Kotlin generates a no-arg constructor, which lets Gson
     * apply these defaults when a key is missing; additionalUserCount arrives as a String, not a
     * number.
     */
    data class ChoiceHistory(
        @SerializedName("title") val title: String = "",
        @SerializedName("truncated") val additionalUserCount: String? = null,
        @SerializedName("next") val next: String = "",
        @SerializedName("items") val users: List<User> = listOf()
    )

    data class Alert(
        @SerializedName("title") val title: String?,
        @SerializedName("message") val message: String?,
    )

    data class Status(
        @SerializedName("code") val code: Int,
        @SerializedName("status") val status: ChoiceStatusCode? = null,
        @SerializedName("description") val description: String? = "",
        @SerializedName("chat_invite_description") val chatInviteDescription: String? = "",
        @SerializedName("tab_badge") val tabBadge: Int,
        @SerializedName("pass_dialog_only_once") val passDialogOnlyOnce: Boolean,
        @SerializedName("tip") val tip: Tip
    ) : BaseModel()

    data class PassResult(
        @SerializedName("code") val code: Int,
        @SerializedName("status") val status: ChoiceStatusCode? = null,
        @SerializedName("reason") val reason: String,
        @SerializedName("message") val message: String,
        @SerializedName("tip") val tip: Tip
    ) : BaseModel()

    /**
     * All parameters have defaults, so a missing code still reads as 200 and a missing mp_point as
     * 0.
     */
    data class SelectResult(
        @SerializedName("code") val code: Int = 200,
        @SerializedName("mp_point") val point: Int = 0,
        @SerializedName("status") val status: ChoiceStatusCode? = null,
        @SerializedName("reason") val reason: String = "",
        @SerializedName("message") val message: String = "",
        @SerializedName("tip") val tip: Tip? = null,
        @SerializedName("modal_type") val modalType: String? = null
    ) : BaseModel() {
        // A null modal_type or the literal "none" yields false; any other value, even an empty
        // string, yields true.
        fun hasModal(): Boolean {
            return modalType != null && modalType != "none"
        }
    }

    /**
     * reload_ms is read into a Long named reloadMillis.
     */
    data class Reload(
        @SerializedName("code") val code: Int,
        @SerializedName("reload_ms") val reloadMillis: Long
    ) : BaseModel()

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
         * Returns a new Modal with only isOpened replaced; the receiver stays unchanged.
         */
        fun update(opened: Boolean): Modal {
            return Modal(otherUserIdx, myThumbnail, otherThumbnail, nickname, opened, profileCandy, chatDescription, chatCandy)
        }
    }

    data class ModalResponse(
        @SerializedName("code") val code: Int,
        @SerializedName("type") val type: String,
        @SerializedName("modal") val modal: Modal
    ) : BaseModel()

    data class AllowedOtherAreas(
        @SerializedName("allowed") val isAllowed: Boolean
    ) : BaseModel()

    data class AllowOtherAreasStatus(
        @SerializedName("status") val status: ChoiceStatusCode? = null
    ) : BaseModel()

    /**
     * With both defaults, a Tip built without arguments has init true and no texts.
     */
    data class Tip(
        @SerializedName("init") val init: Boolean = true,
        @SerializedName("texts") val texts: List<TipText> = emptyList()
    )

    /**
     * color is kept as the raw String from the response; nothing here parses it.
     */
    data class TipText(
        @SerializedName("bold") val bold: Boolean,
        @SerializedName("color") val color: String,
        @SerializedName("prefix_icon") val prefixIcon: String?,
        @SerializedName("suffix_icon") val suffixIcon: String?,
        @SerializedName("text") val text: String
    )

    /**
     * Every parameter has a default, so Gson can use the generated no-arg constructor and keep
     * values such as profileCandy 5 and chatCandy 20 when those keys are absent.
     */
    data class User(
        @SerializedName("idx") val idx: Int = 0,
        @SerializedName("nickname") val nickname: String = "",
        @SerializedName("info") val desc: String = "",
        @SerializedName("age") val age: String = "",
        @SerializedName("location") val location: String = "",
        @SerializedName("job") val job: String = "",
        @SerializedName("thumbnail") val thumbnail: String = "",
        @SerializedName("is_opened") val isOpened: Boolean = false,
        @SerializedName("is_choice_both") var isCrossChoice: Boolean = false,
        @SerializedName("chat_status") var chatStatus: String = "",
        @SerializedName("badge_type") val badgeType: BadgeType? = null,
        @SerializedName("profile_candy") var profileCandy: Int = 5,
        @SerializedName("chat_invite_description")
        val chatDescription: String = "",
        @SerializedName("chat_candy") var chatCandy: Int = 20,
        @SerializedName("view_profile") val isViewProfile: Boolean? = false
    ) : BaseModel() {
        // Declared outside the constructor, so the data-class equals, hashCode, copy and toString
        // ignore it.
        var additionalItemCount: String? = null

        // String constants on the companion, reachable as User.invite and the like without an
        // instance.
        companion object {
            const val none = "none"
            const val invite = "invite"
            const val invited = "invited"
            const val connected = "connected"
        }

        // Strips every parenthesis, turns " / " into ", " and trims, so "(Seoul / Designer) "
        // becomes "Seoul, Designer"; calling desc() differs from reading the desc property, which
        // keeps the raw text.
        fun desc(): String {
            return desc.replace("(", "").replace(")", "")
                .replace(" / ", ", ")
                .trim()
        }

        // Worked out on each read; a null badgeType gives false.
        val isImpressedToMe: Boolean
            get() = badgeType == BadgeType.IMPRESSED_TO_ME

        // Positional call carries over every constructor parameter except isOpened and
        // chatStatus. additionalItemCount is not a constructor parameter, so the new instance has it
        // as null.
        fun update(opened: Boolean, chatStatus: String): User {
            return User(idx, nickname, desc, age, location, job, thumbnail, opened, isCrossChoice, chatStatus, badgeType, profileCandy, chatDescription, chatCandy, isViewProfile)
        }

        // Gson matches the wire values through @SerializedName; an unrecognised string leaves
        // badgeType null rather than failing the parse.
        enum class BadgeType {
            @SerializedName("none") NONE,
            @SerializedName("impressed_to_me") IMPRESSED_TO_ME
        }
    }

    /**
     * Every field has a default, so a bare IntroTimer counts down from 5 and then moves to
     * ChoiceStatusCode.CHOICE.
     */
    data class IntroTimer(
        @SerializedName("time") val timeCount: Int = 5,
        @SerializedName("status") val nextStatus: ChoiceStatusCode = ChoiceStatusCode.CHOICE,
        @SerializedName("title") val title: String = "",
        @SerializedName("subtitle") val subTitle: String = "",
        @SerializedName("tip") val tip: String = "",
        @SerializedName("title_style") val titleTextStyle: List<TextStyleConfig> = emptyList()
    )
}
