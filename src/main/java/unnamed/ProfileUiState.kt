package unnamed

import com.norlanor.dorvalia.data.entity.profile.FreePass
import com.norlanor.dorvalia.data.entity.profile.KeywordItem
import com.norlanor.dorvalia.data.entity.profile.Matching
import com.norlanor.dorvalia.data.entity.profile.ProfileThirdPartyAd
import com.norlanor.dorvalia.data.entity.profile.Relation

/**
 * Another user's profile as its screen shows it: the fields the view model, the screen and the
 * activity read, one field for each thing (the view model's, the screen's and the first state's
 * names joined). Both derived strings below are fixed when the state is built; a copy() recomputes
 * them from the new name, age, location and job.
 */
data class ProfileUiState(
    val isLoaded: Boolean = false,
    val isLoading: Boolean = false,

    val imMale: Boolean = false,
    val isCalling: Boolean = false,
    val isMine: Boolean = false,
    val thumbnail: String = "",
    val photos: List<Photo> = emptyList(),
    val morePhotoCandy: Int = 0,
    val name: String = "",
    val age: Int = 0,
    val verification: VerificationStatus = VerificationStatus(),
    val location: String = "",
    val job: String = "",
    val relation: Relation? = null,

    val description: String = "",
    val translationState: TranslationState = TranslationState.NONE,
    val translatedDescription: String = "",
    val showTranslationGuide: Boolean = false,

    /** False once a rating was given: the profile folds up and the recommendations show. */
    val isExpanded: Boolean = true,
    val showRating: Boolean = false,
    val rating: Int = 0,
    val recommendMessage: String = "",
    val recommends: List<RecommendItem> = emptyList(),

    val thirdPartyAd: ProfileThirdPartyAd? = null,

    val basicInfo: BasicInfo = BasicInfo(),

    /** True once the member confirmed the caution before listening to another's voice ("is_hear_user_profile_voice"). */
    val isListenCautionConfirmed: Boolean = false,
    val canPlayVoice: Boolean = false,
    val voices: List<VoiceItem> = emptyList(),

    val details: List<ProfileDetail> = emptyList(),

    val keywordCount: Int = 0,
    val keywords: List<KeywordItem> = emptyList(),
    /** Their keywords I do not share yet; one tap adds one to my profile. */
    val interests: List<KeywordItem> = emptyList(),

    val popularity: Matching? = null,

    val shouldShowEvaluationSheet: Boolean = false,
    val showBottomActions: Boolean = false,
    /** Like buttons (no relation yet) in place of the relation's bottom action. */
    val isLikeMode: Boolean = false,
    val actionType: String = "",
    val actionText: String = "",
    val likeCandy: Int = 0,
    val messageLikeCandy: Int = 0,

    val freePass: FreePass? = null,

    val notice: String? = null,

    val reportUrl: String = "",
    val isReported: Boolean = false,
    val isDeletable: Boolean = false,
    val confirmOnExit: Boolean = false,
    val isGuideVisible: Boolean = false,
) {
    /**
     * For example, name "Sam" and age 30 give "Sam, 30".
     */
    val ageAndName = "$name, $age"

    /**
     * Joined by "・" with no spaces. An empty job still leaves the separator at the end.
     */
    val locationAndJob = "$location・$job"
}

/** Whether the introduction can be, or is, shown translated. */
enum class TranslationState {
    NONE, TRANSLATABLE, TRANSLATING, TRANSLATED, UNAVAILABLE;

    /** The introduction's translate button shows while a translation is offered, fetched or shown. */
    val buttonVisible get() = this == TRANSLATABLE || this == TRANSLATING || this == TRANSLATED
}

/** A user the server recommends after a rating. */
data class RecommendItem(val userIdx: Int, val candyCount: Int, val photoUrl: String, val isProfileOpened: Boolean)

/** One answered question of a profile: the question and its answers joined. */
data class ProfileDetail(val title: String, val content: String)
