package unnamed

import com.norlanor.dorvalia.data.entity.ad.ThirdPartyAdResponse

/**
 * Both derived strings below are fixed when the state is built. A copy() recomputes them from the
 * new name, age, location and job.
 */
data class ProfileUiState(
    val isLoaded: Boolean,

    val imMale: Boolean,
    val isCalling: Boolean,
    val thumbnail: String,
    val photos: List<Photo>,
    val morePhotoCandy: Int,
    val name: String,
    val age: Int,
    val verification: VerificationStatus,
    val location: String,
    val job: String,
    val relation: RelationState?,

    val description: String,
    val translationState: TranslationState,
    val translatedDescription: String,

    val showRating: Boolean,
    val rating: Int,
    val recommendMessage: String,
    val recommends: List<Recommend>,

    val thirdPartyAdResponse: ThirdPartyAdResponse?,

    val basicInfo: BasicInfo,

    val isFirstListen: Boolean,
    val voices: List<VoiceItem>,

    val photoBookCount: Int,
    val photoBooks: List<String>,

    val detailInfos: List<DetailInfo>,

    val interests: List<Interest>,

    val moreInfo: MoreInfo?,

    val shouldShowEvaluationSheet: Boolean,

    val showInterest: Boolean,

    val isBottomSheetInterest: Boolean,
    val showInterestTutorial: Boolean,

    val freePass: FreePass?,

    val fabTooltip: String?,

    val reportUrl: String,
    val isDeletable: Boolean,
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
