/*
 * Loads one user's profile from the repository and turns it into the screen's UI state in a single
 * atomic update. On failure, only an ApiErrorException produces a load-error effect; any other
 * exception ends the call without a trace. On success, it first decides whether the interest
 * tutorial is shown and records that in prefs. It then maps every profile section into a copy of
 * the current state, and stores bottom-sheet candy data in pendingUpdate. Finally, it emits a
 * snackbar effect and starts translation when the profile asks for them.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.ad.ThirdPartyAdResponse

/**
 * Extension on ProfileViewModel2 that reads and writes its repository, state, eventChannel, prefs
 * and pendingUpdate; it must run inside a coroutine because both the fetch and the emits suspend.
 */
private suspend fun ProfileViewModel2.fetchData() {
    val profileResult = repository.getProfile(userIdx, referFrom)

    val exception = profileResult.exceptionOrNull()
    // A failed result returns before any state change, so the previous UI state is left untouched.
    if (exception != null) {
        if (exception is ApiErrorException) {
            eventChannel.emit(UiEffect.ProfileLoadError(exception.errorMessage))
        }
        return
    }

    // Cannot throw here, since the failure case has already returned.
    val profile = profileResult.getOrThrow()

    // All three conditions must hold. The pref is read before it is written below, so the first
    // qualifying fetch gets true and every later one gets false.
    val isFirstListen = featureToggles.isEnabled() &&
        profile.relation.interestMode == "bottom_sheet" &&
        !prefs.prefs.getBoolean("is_interest_tutorial_shown", false)

    if (isFirstListen) {
        prefs.putBoolean("is_interest_tutorial_shown", true)
    }

    // update retries the lambda if the state changes concurrently, so the copy must stay free of
    // side effects.
    state.update { current ->
        current.copy(
            // Summary basic fields
            thumbnail = profile.summary.thumbnailUrl,
            photos = profile.media.mediaItems.mapIndexed { index, it ->
                PhotoItem(
                    name = it.name,
                    photoUrl = it.photoUrl,
                    isOpen = index < profile.media.openedMediaCount
                )
            },
            morePhotoCandy = profile.media.moreMediaCandyCount,
            name = profile.summary.nickname,
            age = profile.summary.age,
            verification = VerificationStatus(
                facebookVerified = profile.summary.facebookVerified,
                phoneVerified = profile.summary.phoneVerified,
                workVerified = profile.summary.workVerified,
            ),
            location = profile.summary.location,
            job = profile.summary.job,
            relation = if (fromInterest) null else when {
                // When fromInterest is set, relation is always null. Otherwise the branches are
                // checked in order, so a profile flagged both isISendMessage and
                // isOtherSendMessage ends up in ISendMessage.
                profile.relation.isISendMessage -> RelationState.ISendMessage(
                    profile.relation.interestInfo.displayMessage,
                    profile.relation.isMessageRead,
                )
                profile.relation.isOtherSendMessage -> RelationState.OtherSendMessage(
                    profile.relation.interestInfo.displayMessage,
                )
                // An opened chat and a not-yet-opened chat map to the same ChatOpened state.
                profile.relation.isChatOpened || profile.relation.isChatNotOpenedYet ->
                    RelationState.ChatOpened
                // highlyInterested is a view-model field, consulted only when no message or chat
                // relation applies.
                highlyInterested -> RelationState.HighlyInterested
                else -> null
            },
            modifier = profile.summary.modifier,
            translatedModifier = null,
            translatedDescription = null,

            // Evaluation
            showRating = (profile.hideFeedBack == null || profile.hideFeedBack == false) && profile.evaluation.evaluationScore <= 0,
            rating = profile.evaluation.evaluationScore,
            recommendMessage = profile.evaluation.recommendMessage,
            recommends = profile.evaluation.recommendUsers.map {
                // isClicked takes the recommended user's isProfileOpened flag.
                RecommendUserItem(
                    userIdx = it.userIdx,
                    thumbnail = it.photoUrl,
                    candyCount = it.candyCount,
                    isClicked = it.isProfileOpened,
                )
            },

            // Third-party ad
            thirdPartyAdResponse = profile.profileThirdPartyAd?.let {
                // The ad is copied field by field into ThirdPartyAdResponse; a null
                // profileThirdPartyAd leaves the state's ad null.
                ThirdPartyAdResponse(
                    media = it.media,
                    data = ThirdPartyAdResponse.Data(
                        type = it.data.type,
                        unitId = it.data.unitId,
                        maxHeight = it.data.maxHeight,
                        image = it.data.image,
                        link = it.data.link,
                    ),
                )
            },

            // Basic info
            basicInfo = BasicInfo(
                job = profile.description.job ?: "",
                isMyJobExisted = profile.description.isMyJobExisted,
                school = profile.description.school,
                isMySchoolExisted = profile.description.isMySchoolExisted,
                height = profile.description.height,
                bodyType = profile.description.bodyTypeOnly ?: "",
                style = profile.description.style,
                religion = profile.description.religion,
                mbti = profile.description.mbti ?: "",
                mbtiCompatibilityUrl = profile.description.mbtiCompatibilityUrl ?: "",
                smoking = profile.description.smoking,
                drinking = profile.description.drinking,
            ),
            translatedBasicInfo = null,

            // Story
            storyCount = profile.story.storyThumbnails.size + profile.story.moreStoryCount,
            storyThumbnails = profile.story.storyThumbnails.map { it.photoUrl },

            // Intros
            intros = profile.intros.map { intro ->
                IntroItem(question = intro.question, answers = intro.answers)
            },

            // Keywords
            keywords = profile.keyword.keywords.map {
                KeywordChip(
                    id = it.id,
                    name = it.name,
                    category = it.category,
                    isMatched = it.isMatched,
                )
            },

            // Matching
            matching = MatchingSummaryMapper.toMatchingSummary(profile.matching),

            // State/UI flags
            shouldShowEvaluationPopup = profile.relation.shouldShowEvaluationPopup,
            interestVisible = profile.relation.isInterestVisible,
            isCalling = profile.relation.interestMode == "bottom_sheet",
            isFirstListen = isFirstListen,
            freePass = profile.freePass?.takeIf { it.isVisible }?.let {
                // freePass is null both when absent and when its isVisible is false.
                FreePassInfo(
                    type = it.button.title,
                    message = it.button.description,
                    url = it.url,
                )
            },

            tooltipMessage = profile.tooltip.takeIf { it.visible }?.message,
            reportUrl = profile.reportUrl,
            isDeletable = profile.isDeletable,
        )
    }

    // Set after the state update. Missing bottom-sheet candy counts default to 0.
    pendingUpdate = InterestCandyInfo(
        thumbnailUrl = profile.summary.thumbnailUrl,
        nickname = profile.summary.nickname,
        defaultCandy = profile.relation.interestBottomSheetDefaultCandy ?: 0,
        messageCandy = profile.relation.interestBottomSheetMessageCandy ?: 0,
    )

    val snackBar = profile.snackBar
    // Emitted only when the snackbar exists and is visible, after the new state is in place.
    if (snackBar != null && snackBar.visible) {
        eventChannel.emit(UiEffect.ShowSnackBar(snackBar.type, snackBar.message))
    }

    // Starts translation only when the profile requests it and translationState is NONE, so an
    // earlier translation is not repeated. The translated fields were reset to null in the update
    // above.
    if (profile.displayTranslation && uiState.value.translationState == TranslationState.NONE) {
        translateIfNeeded(profile.summary.modifier)
    }
}
