/*
 * Drives a profile screen for the user whose index comes from the saved state. refreshProfile
 * fetches the profile and maps it into one immutable ProfileUiState through withProfile, then
 * loads the voice list and decides whether the introduction can be translated. Each screen action
 * launches a coroutine on viewModelScope, or an Rx chain on the io scheduler, that calls one of
 * the injected services. The result either replaces fields of that state or goes out as a one-shot
 * UiEffect on a shared flow. Several actions end by calling refreshProfile so the state is rebuilt
 * from the server, and most failures pass through onFailure, which turns the mapped error into one
 * effect.
 */
package unnamed

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.mlkit.nl.languageid.LanguageIdentification
import com.norlanor.dorvalia.data.entity.profile.KeywordItem
import com.norlanor.dorvalia.data.entity.profile.Profile
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlin.time.Duration.Companion.milliseconds

/**
 * Another user's profile: loads it, and carries out what the screen offers on it (rating, likes,
 * translation, keywords, voices, popularity, report, block and delete). One-shot results go out as
 * [UiEffect]s.
 */
class ProfileViewModel(
    savedStateHandle: SavedStateHandle,
    private val profileApi: ProfileApi,
    private val interestApi: InterestApi,
    private val voiceLoader: IndexedLoader,
    private val reportService: ActionRepository,
    private val prefs: PreferenceManager,
    private val featureToggles: FeatureFlagState,
    val tracker: AnalyticsEventLogger,
) : ViewModel() {

    /**
     * When the saved state has no index this falls back to -1; the value is sent as is to each
     * profile API call, and withProfile compares it with the signed-in user's index to set isMine.
     */
    val userIdx = savedStateHandle.get<Int>("user_idx") ?: -1
    /**
     * Passed to getProfile and postImpression; it is "default" when no argument was given.
     */
    val referFrom = savedStateHandle.get<String>("refer_from") ?: "default"
    val highlyInterested = savedStateHandle.get<Boolean>("is_highly_interested") ?: false
    /**
     * Besides seeding isCalling, this hides the bottom actions and the exit confirmation in
     * withProfile and chooses the rating effect path in rate.
     */
    val calling = savedStateHandle.get<Boolean>("isCalling") ?: false
    val fromInterest = savedStateHandle.get<Boolean>("is_from_interest") ?: false

    /**
     * The listening caution counts as confirmed once the "is_hear_user_profile_voice" preference is true.
     */
    private val state = MutableStateFlow(
        ProfileUiState(
            imMale = featureToggles.isMale(),
            isCalling = calling,
            isListenCautionConfirmed = prefs.prefs.getBoolean("is_hear_user_profile_voice", false),
        )
    )
    val uiState: StateFlow<ProfileUiState> = state.asStateFlow()

    /**
     * There is no replay and there are seven extra buffer slots. An effect emitted while nobody
     * collects is dropped, and emit only suspends once seven effects are already waiting on a slow
     * collector.
     */
    internal val eventChannel = MutableSharedFlow<UiEffect>(0, 7)
    val sharedEvents: SharedFlow<UiEffect> = eventChannel.asSharedFlow()

    /**
     * Turns off only the loading flag and leaves every other field as it is; it runs on each
     * failed or empty load.
     */
    fun clearLoading() {
        state.update { it.copy(isLoading = false) }
    }

    /** Loads the profile again (on each resume, and after an edit or a letter). */
    fun refreshProfile() {
        // Each call launches its own coroutine, so two quick calls run side by side and both write
        // the same fields, with the later update winning.
        viewModelScope.launch {
            state.update { it.copy(isLoading = true) }
            val reply = try {
                profileApi.getProfile(userIdx, referFrom)
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the coroutine stops instead of being reported as a
                // failed load.
                throw e
            } catch (e: Throwable) {
                clearLoading()
                onFailure(e)
                return@launch
            }
            // A reply without data is not an exception, so it is handled apart from the catch
            // above.
            val profile = reply.data
            if (profile == null) {
                clearLoading()
                // A profile that cannot be shown closes the screen with the server's words.
                eventChannel.emit(UiEffect.ProfileLoadError(reply.message.orEmpty()))
                return@launch
            }
            // The profile is shown first, and the voice list and the translation check fill their
            // fields afterwards.
            state.update { it.withProfile(profile) }
            // A null from getOrNull, or a null list, gives an empty voice list and no error
            // effect.
            val voices = voiceLoader.loadValue(userIdx).getOrNull()?.voiceList.orEmpty()
            state.update { it.copy(voices = voices.map { v -> VoiceItem(v.idx, v.path) }) }
            // Reads the description back from the state just written, which withProfile built from
            // the first intro's answers.
            translateIfNeeded(state.value.description)
        }
    }

    /**
     * Builds the whole loaded state in one copy, so the screen never sees half a profile. Fields
     * it does not set, such as voices, translation state, translatedDescription, recommends and
     * isReported, keep their current values.
     */
    private fun ProfileUiState.withProfile(profile: Profile): ProfileUiState {
        val summary = profile.summary
        val relation = profile.relation
        val description = profile.description
        // No relation yet: the like buttons; otherwise the relation's own action (a letter).
        val likeMode = relation.status == 0
        return copy(
            isLoaded = true,
            isLoading = false,
            isMine = userIdx == featureToggles.userIdx(),
            thumbnail = summary.thumbnailUrl,
            photos = profile.media.mediaItems.map { Photo(it.name, it.photoUrl, it.isOpened) },
            morePhotoCandy = profile.media.moreMediaCandyCount,
            name = summary.nickname,
            age = summary.age,
            verification = VerificationStatus(summary.facebookVerified, summary.phoneVerified, summary.workVerified),
            location = summary.location,
            job = summary.job,
            relation = relation,
            // The first answered question is the self-introduction; the others are the details.
            description = profile.intros.firstOrNull()?.answers.orEmpty().joinToString("\n"),
            recommendMessage = profile.evaluation.recommendMessage,
            rating = profile.evaluation.evaluationScore,
            showRating = relation.shouldShowEvaluationPopup,
            // Unrated: leaving first asks for the rating.
            confirmOnExit = relation.shouldShowEvaluationPopup && !calling,
            shouldShowEvaluationSheet = relation.shouldShowEvaluationPopup,
            thirdPartyAd = profile.profileThirdPartyAd,
            basicInfo = BasicInfo(
                workplace = description.job.orEmpty(),
                education = description.school,
                height = description.height,
                bodyType = description.bodyType,
                style = description.style,
                religion = description.religion,
                mbti = description.mbti.orEmpty(),
                mbtiUrl = description.mbtiCompatibilityUrl.orEmpty(),
                smoking = description.smoking,
                drinking = description.drinking,
            ),
            canPlayVoice = profile.voiceInfo.canPlay == true,
            details = profile.intros.drop(1).map { ProfileDetail(it.question, it.answers.joinToString(", ")) },
            keywordCount = profile.keyword.matchedCount,
            keywords = profile.keyword.keywords,
            interests = profile.keyword.keywords.filterNot { it.isMatched },
            popularity = profile.matching,
            showBottomActions = !calling,
            isLikeMode = likeMode,
            actionType = relation.interestMode ?: "float",
            actionText = relation.interestInfo.interestMessage,
            likeCandy = relation.interestBottomSheetDefaultCandy ?: 0,
            messageLikeCandy = relation.interestBottomSheetMessageCandy ?: 0,
            freePass = profile.freePass?.takeIf { it.isVisible },
            notice = profile.tooltip.message.takeIf { profile.tooltip.visible },
            reportUrl = profile.reportUrl,
            isDeletable = profile.isDeletable,
        )
    }

    /**
     * Sets translationState in two stages: first a regex check against the app language, and only
     * when that finds nothing foreign, ML Kit language identification.
     */
    private suspend fun translateIfNeeded(text: String) {
        // With no stored language the else branch applies, so only basic Latin letters count as
        // the app's own.
        val language = prefs.prefs.getString("locale_language", null)
        val regex = when (language) {
            "ja" -> Regex("[\u3040-\u30ff\u4e00-\u9fff]")
            "ko" -> Regex("[\uac00-\ud7a3\u3131-\u314e\u314f-\u3163]")
            "zh" -> Regex("[\u4e00-\u9fff]")
            "vi" -> Regex("[a-zA-Z\u00c0-\u1eff]")
            else -> Regex("[a-zA-Z]")
        }
        // Letters of the app language are stripped; any letter left means the text is in another language.
        val textWithoutNonJpEng = text.replace(regex, "")
        // Example with language "ko": in "안녕 hello" the regex strips the Hangul, but "h" remains
        // and is a letter, so the text becomes translatable and the guide shows without calling ML
        // Kit.
        for (char in textWithoutNonJpEng) {
            if (char.isLetter()) {
                state.update { it.copy(translationState = TranslationState.TRANSLATABLE, showTranslationGuide = true) }
                return
            }
        }
        // Reached when only app-language letters, digits, spaces or punctuation remain. The
        // identifier client is closed by use after its single call.
        val result = try {
            Result.success(LanguageIdentification.getClient().use { it.identifyLanguage(text).await() })
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // A failed identification leaves translationState untouched, because only onSuccess
            // updates it.
            Result.failure(e)
        }
        result.onSuccess { languageCode ->
            state.update {
                it.copy(
                    translationState = when {
                        // "und" is the code ML Kit returns when it cannot tell the language, so no
                        // translation is offered.
                        languageCode == "und" -> TranslationState.UNAVAILABLE
                        // The stored language is read again here, and a mismatch with the detected
                        // code enables translation.
                        prefs.prefs.getString("locale_language", null) != languageCode -> TranslationState.TRANSLATABLE
                        else -> TranslationState.UNAVAILABLE
                    }
                )
            }
        }
    }

    /** Shows the introduction translated (fetched once), or the original again. */
    fun toggleTranslation() {
        // Taken as a snapshot before the launch, so the cached-text check below sees the state as
        // it was at the click.
        val current = state.value
        // TRANSLATING and UNAVAILABLE fall to the else branch, so taps during a fetch do nothing.
        when (current.translationState) {
            TranslationState.TRANSLATED -> state.update { it.copy(translationState = TranslationState.TRANSLATABLE) }
            TranslationState.TRANSLATABLE -> viewModelScope.launch {
                // A translation fetched earlier is reused. withProfile never sets
                // translatedDescription, so a reload keeps it.
                if (current.translatedDescription.isNotEmpty()) {
                    state.update { it.copy(translationState = TranslationState.TRANSLATED, showTranslationGuide = false) }
                    return@launch
                }
                // The button is disabled (and a progress shows) while the translation is fetched.
                state.update { it.copy(translationState = TranslationState.TRANSLATING) }
                // A null translation becomes an empty string and still switches the state to
                // TRANSLATED.
                runCatching { profileApi.translateIntro(userIdx).data?.translated.orEmpty() }
                    .onSuccess { text -> state.update { it.copy(translationState = TranslationState.TRANSLATED, translatedDescription = text, showTranslationGuide = false) } }
                    .onFailure { e -> state.update { it.copy(translationState = TranslationState.TRANSLATABLE) }; onFailure(e) }
            }
            else -> Unit
        }
    }

    /**
     * Shows the chosen rate at once and hides the rating. In a call, success and failure both end
     * with RequestedRatingComplete; otherwise a failed post resets rating to 0.
     */
    fun rate(rate: Int, isCall: Boolean) {
        state.update { it.copy(showRating = false, rating = rate) }
        viewModelScope.launch {
            // data!! turns a reply without data into a failure, so it takes the onFailure branch.
            runCatching { profileApi.postImpression(userIdx, rate, referFrom).data!! }.fold(
                onSuccess = {
                    if (isCall) {
                        eventChannel.emit(UiEffect.RequestedRatingComplete)
                    } else {
                        // Waits 150 ms before collapsing the view and filling in the
                        // recommendations.
                        delay(150.milliseconds)

                        // Inside this lambda st is the current state and it is the impression
                        // reply. The recommended users and the message therefore come from the
                        // reply, not from the loaded profile.
                        state.update { st ->
                            val recommendMessage = it.evaluation.recommendMessage
                            val mapped = it.evaluation.recommendUsers.map { user ->
                                RecommendItem(user.userIdx, user.candyCount, user.photoUrl, user.isProfileOpened)
                            }

                            st.copy(
                                isExpanded = false,
                                showRating = false,
                                recommendMessage = recommendMessage,
                                recommends = mapped,
                            )
                        }

                        // The reply may carry a snackbar, which is emitted only when it is present
                        // and marked visible.
                        val snackbar = it.snackbar

                        if (snackbar != null && snackbar.visible) {
                            eventChannel.emit(UiEffect.ShowSnackBar(type = snackbar.type, message = snackbar.message))
                        }
                    }
                },
                onFailure = { e ->
                    if (isCall) {
                        eventChannel.emit(UiEffect.RequestedRatingComplete)
                    } else {
                        // Clears the optimistic rating set at the start, so the screen no longer
                        // shows a rate the server did not take.
                        state.update { it.copy(rating = 0) }
                        onFailure(e)
                    }
                }
            )
        }
    }

    /** The like sheet (no message) for this profile. */
    fun showLikeDialog() {
        val st = state.value
        // Thumbnail, name and cost are read before the launch, so the dialog shows the values from
        // the moment of the click.
        viewModelScope.launch { eventChannel.emit(UiEffect.ShowSendLikeDialog(st.thumbnail, st.name, st.likeCandy)) }
    }

    /** The like sheet with a message field. */
    fun sendMessageLike() {
        val st = state.value
        // Unlike the plain like dialog, this one takes no name and uses the message-like cost.
        viewModelScope.launch { eventChannel.emit(UiEffect.ShowSendMessageLikeDialog(st.thumbnail, st.messageLikeCandy)) }
    }

    /** Sends the like, with [message] when one was written; a sent like reloads the profile (its relation changed). */
    fun sendLike(message: String = "") {
        viewModelScope.launch {
            // The last argument is 1 for a like without a message and 0 for a like with one.
            runCatching { interestApi.sendInterest(userIdx, "basic", message, if (message.isEmpty()) 1 else 0) }
                .onSuccess {
                    eventChannel.emit(UiEffect.SendLikeSuccess(it.message))
                    // refreshProfile starts its own coroutine, so the success effect is emitted
                    // before the reload begins.
                    refreshProfile()
                }
                .onFailure { onFailure(it) }
        }
    }

    /** Adds one of their keywords to my profile. */
    fun addInterest(keyword: KeywordItem) {
        viewModelScope.launch {
            runCatching { profileApi.addKeyword(userIdx, keyword.id, keyword.name, keyword.category) }
                .onSuccess {
                    tracker.logEvent("other_profile_keyword_add_alert_yes", Bundle())
                    // Removes the added keyword from interests locally, matched by id, instead of
                    // reloading; keywords and keywordCount keep their old values.
                    state.update { it.copy(interests = it.interests.filterNot { item -> item.id == keyword.id }) }
                    eventChannel.emit(UiEffect.AddInterestSuccess)
                }
                .onFailure { eventChannel.emit(UiEffect.AddInterestFail) }
        }
    }

    /** A voice was played: the server is told, once per play. */
    fun onVoicePlayed(voice: VoiceItem) {
        // Runs on the io scheduler without keeping the subscription. onErrorComplete drops any
        // error, so a failed mark never reaches the screen.
        profileApi.markVoicePlayed(userIdx, voice.index).subscribeOn(Schedulers.io()).onErrorComplete().subscribe()
    }

    fun onListenCautionConfirm() {
        // The preference is written so that later screens start confirmed, since the initial state
        // reads it.
        prefs.putBoolean("is_hear_user_profile_voice", true)
        state.update { it.copy(isListenCautionConfirmed = true) }
    }

    fun openPopularityInfo() = openMatching { profileApi.showPopularity(userIdx, it.popularityCandyCount) }

    fun openIdealRateInfo() = openMatching { profileApi.showIdealRate(userIdx, it.idealRateCandyCount) }

    fun openRivalInfo() = openMatching { profileApi.showRival(userIdx, it.rival.candyCount) }

    /** Opens one of the paid matching figures with the candy it costs; the answer replaces the figures shown. */
    private fun openMatching(request: suspend (com.norlanor.dorvalia.data.entity.profile.Matching) -> com.norlanor.dorvalia.data.entity.BaseModelV2<com.norlanor.dorvalia.data.entity.profile.Matching>) {
        // Nothing happens when no matching figures were loaded; the request receives the shown
        // figures to read the candy cost from.
        val current = state.value.popularity ?: return
        viewModelScope.launch {
            // A reply whose data is null leaves the shown figures unchanged.
            runCatching { request(current).data }
                .onSuccess { matching -> if (matching != null) state.update { it.copy(popularity = matching) } }
                .onFailure { onFailure(it) }
        }
    }

    /** My workplace, entered from their basic info (the server reviews it before it shows). */
    fun enterWorkplace(workplace: String) = enterBasicInfo { profileApi.insertWorkplace(featureToggles.userIdx(), workplace) }

    fun enterEducation(college: String) = enterBasicInfo { profileApi.insertCollege(featureToggles.userIdx(), college) }

    /**
     * Success reloads the whole profile instead of patching the state, and failure goes through
     * onFailure.
     */
    private fun enterBasicInfo(request: suspend () -> Unit) {
        viewModelScope.launch {
            runCatching { request() }
                .onSuccess { refreshProfile() }
                .onFailure { onFailure(it) }
        }
    }

    fun onKeywordsClick() {
        tracker.logEvent("other_profile_keyword", Bundle())
    }

    /** Opens a locked photo for its candy; the answer's photos replace the shown ones. */
    fun openPhoto(photo: Photo) {
        viewModelScope.launch {
            // The cost sent is the morePhotoCandy held in the state at the time of the request.
            runCatching { profileApi.addMorePhoto(userIdx, photo.name, state.value.morePhotoCandy).data }
                .onSuccess { media ->
                    if (media != null) state.update { it.copy(photos = media.mediaItems.map { m -> Photo(m.name, m.photoUrl, m.isOpened) }) }
                }
                .onFailure { onFailure(it) }
        }
    }

    fun hideNotice() {
        state.update { it.copy(notice = null) }
    }

    fun hideGuide() {
        state.update { it.copy(isGuideVisible = false) }
    }

    fun onBottomActionClick() {
        // The type parameter is the relation's interestMode, or "float" when the server sent none.
        tracker.logEvent("other_profile_bottom_action", Bundle().apply { putString("type", state.value.actionType) })
    }

    fun setReported(reported: Boolean) {
        state.update { it.copy(isReported = reported) }
    }

    fun showSnackBar(message: String, type: ProfileSnackBarType) {
        viewModelScope.launch { eventChannel.emit(UiEffect.ShowSnackBar(type.type, message)) }
    }

    /**
     * The more dialog's entries: 0 blocks the user, 1 (shown only for a deletable profile) removes
     * the profile from my lists.
     */
    fun onMoreItemClick(which: Int, userId: String) {
        // Values other than 0 and 1 are ignored.
        when (which) {
            0 -> viewModelScope.launch {
                // The Rx Completable is awaited with blockingAwait on the IO dispatcher, keeping
                // the wait off the main thread. The success effect carries the user's name.
                runCatching { withContext(Dispatchers.IO) { reportService.remove(userId).blockingAwait() } }
                    .onSuccess { eventChannel.emit(UiEffect.DeleteUserSuccess(state.value.name)) }
                    .onFailure { onFailure(it) }
            }
            1 -> viewModelScope.launch {
                // In this branch the success effect carries the server's message instead of the
                // name.
                runCatching { profileApi.removeProfile(userIdx) }
                    .onSuccess { eventChannel.emit(UiEffect.DeleteUserSuccess(it.message.orEmpty())) }
                    .onFailure { onFailure(it) }
            }
        }
    }

    fun report(reason: String, details: String?) {
        // Success does nothing. Errors arrive on an Rx thread and are handed to viewModelScope
        // because onFailure suspends.
        reportService.delete(reason, details.orEmpty()).subscribeOn(Schedulers.io())
            .subscribe({}, { e -> viewModelScope.launch { onFailure(e) } })
    }

    /** Missing candy opens the candy dialog; the server's message is shown as it is; any other failure is a network error. */
    private suspend fun onFailure(error: Throwable) {
        // mapError turns the raw throwable into the app's exception types before the branch is
        // chosen; the payment-required case carries details for the candy dialog.
        when (val e = mapError(error)) {
            is HttpPaymentRequiredException -> eventChannel.emit(UiEffect.CandyNotEnoughError(e.details))
            is ApiErrorException -> eventChannel.emit(UiEffect.ShowToast(e.errorMessage))
            else -> eventChannel.emit(UiEffect.NetworkError)
        }
    }
}
