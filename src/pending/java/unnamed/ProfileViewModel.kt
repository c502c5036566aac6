package unnamed

import java.util.concurrent.CancellationException
import kotlin.time.Duration.Companion.milliseconds
import androidx.lifecycle.ViewModel

class ProfileViewModel(
    savedStateHandle: NavArgs,
    private val settings: ApiInterface,
    private val loader: IndexedLoader,
    private val profileStore: ProfileLoader,
    private val reportService: ActionRepository,
    private val resources: AllCardRepository,
    private val prefs: PreferenceManager,
    private val featureToggles: FeatureFlagState,
    private val tracker: AnalyticsLogger2,
) : ViewModel() {

    /**
     * Missing navigation arguments fall back to these defaults, so a missing user index becomes -1
     * rather than failing.
     */
    val userIdx = savedStateHandle.args.get<Int>("user_idx") ?: -1
    val referFrom = savedStateHandle.args.get<String>("refer_from") ?: "default"
    val highlyInterested = savedStateHandle.args.get<Boolean>("is_highly_interested") ?: false
    val calling = savedStateHandle.args.get<Boolean>("isCalling") ?: false
    val fromInterest = savedStateHandle.args.get<Boolean>("is_from_interest") ?: false

    /**
     * The gift button starts hidden once the "is_hear_user_profile_voice" preference is true.
     */
    private val state = StateFlowFactory.create(
        ProfileUiState(
            isFemaleLender = false,
            isLoaded = featureToggles.isEnabled(),
            isFromCall = calling,
            name = "",
            photos = emptyList(),
            activeStatus = 1,
            lastActiveTime = "",
            maxAge = 0,
            verificationStatus = VerificationStatus(false, false, false),
            profileMessage = "",
            locationText = "",
            countryFlagUrl = null,
            interestText = "",
            translationState = TranslationState.NONE,
            translatedContent = "",
            isExpanded = true,
            rating = 0,
            recommendMessage = "",
            recommends = emptyList(),
            summary = null,
            basicInfo = BasicInfo(0),
            showGiftButton = prefs.getPrefs().getBoolean("is_hear_user_profile_voice", false).not(),
            topicList = emptyList(),
            giftCount = 0,
            giftList = emptyList(),
            reviews = emptyList(),
            photoUrls = emptyList(),
            chatPhotosResult = null,
            showRating = false,
            myFavorite = false,
            follow = false,
            isLoading = false,
            request = null,
            matchingInfo = null,
            imageUrl = "",
            isVisible = true,
        )
    )
    val uiState: ReadOnlyValueState<ProfileUiState> = FlowViews.asReadOnly(state)

    private val eventChannel = SharedFlowFactory.create<UiEffect>(0, 7, null)
    val sharedEvents: EventStream<UiEffect> = FlowViews.asReadOnlyEvents(eventChannel)

    fun clearLoading() {
        state.update { it.copy(isLoading = false) }
    }

    private suspend fun translateIfNeeded(text: String) {
        val language = prefs.getPrefs().getString("locale_language", null)
        val regex = when (language) {
            "ja" -> Regex("[\u3040-\u30ff\u4e00-\u9fff]")
            "ko" -> Regex("[\uac00-\ud7a3\u3131-\u314e\u314f-\u3163]")
            "zh" -> Regex("[\u4e00-\u9fff]")
            "vi" -> Regex("[a-zA-Z\u00c0-\u1eff]")
            else -> Regex("[a-zA-Z]")
        }
        // Letters of the app language are stripped; any letter left means the text is in another language.
        val textWithoutNonJpEng = text.replace(regex, "")
        // Returning here skips the language detector whenever a foreign letter was already found.
        for (char in textWithoutNonJpEng) {
            if (char.isLetter()) {
                state.update { it.copy(translationState = TranslationState.TRANSLATABLE) }
                return
            }
        }
        val result = try {
            val task = LanguageDetection.client().detectLanguage(text)
            Result.success(task.awaitResult())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        // On failure translationState is left as it was.
        result.onSuccess { languageCode ->
            state.update {
                it.copy(
                    translationState = when {
                        // "und" is the detector's code for an undetermined language, so
                        // translation isn't offered.
                        languageCode == "und" -> TranslationState.UNAVAILABLE
                        // The locale is read again here, so a change during detection is honoured.
                        prefs.getPrefs().getString("locale_language", null) != languageCode -> TranslationState.TRANSLATABLE
                        else -> TranslationState.UNAVAILABLE
                    }
                )
            }
        }
    }

    fun rate(rate: Int, isCall: Boolean) {
        // The rating is set before the request, and non-call failures reset it to 0.
        state.update { it.copy(showRating = false, rating = rate) }
        scopeOf(this).startJob {
            settings.rateUser(userIdx, rate, referFrom).fold(
                onSuccess = {
                    if (isCall) {
                        eventChannel.emit(UiEffect.RequestedRatingComplete)
                    } else {
                        // Waits 150 ms before collapsing the profile and showing recommendations.
                        delayDuration(150.milliseconds)

                        // Here "it" is the rating response and "st" is the current UI state.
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

                        val snackbar = it.snackbar

                        // A snackbar is emitted only when the response has one and marks it
                        // visible.
                        if (snackbar != null && snackbar.visible) {
                            val type = snackbar.type
                            val message = snackbar.message
                            eventChannel.emit(UiEffect.ShowSnackBar(type = type, message = message))
                        }
                    }
                },
                onFailure = { e ->
                    if (isCall) {
                        eventChannel.emit(UiEffect.RequestedRatingComplete)
                    } else {
                        state.update { it.copy(rating = 0) }
                        // API errors show their own message; any other error shows the generic
                        // network error.
                        when (e) {
                            is ApiErrorException -> {
                                eventChannel.emit(UiEffect.ShowToast(e.errorMessage))
                            }

                            else -> {
                                eventChannel.emit(UiEffect.NetworkError)
                            }
                        }
                    }
                }
            )
        }
    }

    var pendingUpdate: PendingTask? = null
    var pendingText: String = ""

    fun report(reason: String, details: String?) {
        reportService.delete(reason, details).subscribe()
    }

}
