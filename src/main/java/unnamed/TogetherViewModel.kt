/*
 * Holds the state of a screen of nearby "together" posts and runs its work in viewModelScope:
 * loading posts page by page around the user's location, checking location consent, marking posts
 * opened and sending requests. All screen state lives in one StateFlow that is changed only
 * through update with copy, while one-off events such as errors and consent dialogs go out through
 * a SharedFlow. Page loads use posts.lastId as a cursor and append to the current list unless
 * refreshing. Only the latest load job is tracked, so a refresh can cancel it.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.together.TogetherPost
import com.norlanor.dorvalia.data.entity.together.TogetherSendStatus
import com.norlanor.dorvalia.data.entity.user.ConsentLocTos
import com.norlanor.dorvalia.preference.UserProfileCache

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class TogetherViewModel(
    private val consentRepository: FindIdRepository,
    internal val togetherRepository: TogetherDataSource,
    internal val locationProvider: ConfigProvider,
    private val cacheStore: ConfigStorage
) : ViewModel() {
    /**
     * Every change goes through update, which applies the copy atomically, so coroutines writing
     * at the same time do not overwrite each other's fields.
     */
    internal val _uiState = MutableStateFlow(TogetherState())
    val uiState: StateFlow<TogetherState> = _uiState

    /**
     * With no replay or buffer, emit suspends until active collectors receive the event, and an
     * event emitted while nobody collects is dropped.
     */
    internal val _effects = MutableSharedFlow<InterestEvent>()
    val effects: SharedFlow<InterestEvent> = _effects

    /**
     * Holds only the most recent load, so a refresh can cancel only that one.
     */
    private var loadJob: Job? = null

    /**
     * Fetches the screen data and one page of nearby posts, then either replaces the list
     * (isRefresh) or appends the page, or maps a failure to state flags or error events.
     */
    fun loadData(isRefresh: Boolean) {
        if (isRefresh) {
            // A refresh cancels the running load so an older page cannot write its posts after the
            // refreshed list; a cancelled page load leaves isLoading set, so it is cleared here.
            loadJob?.cancel()
            _uiState.update { it.copy(isLoading = false) }
        }
        loadJob = viewModelScope.launch {
            // A lastId of 0 means no further page, and every failure sets it, so later page loads
            // stop here until lastId is set non-zero.
            if (_uiState.value.isLoading || (!isRefresh && _uiState.value.posts.lastId == 0)) {
                if (_uiState.value.posts.lastId == 0) {
                    _uiState.update { it.copy(isRefreshing = false) }
                }
                return@launch
            }
            // A refresh starts again from the cursor of a fresh TogetherState instead of the
            // current one.
            val lastId = if (isRefresh) TogetherState().posts.lastId else _uiState.value.posts.lastId
            if (!isRefresh) {
                // Only page loads set isLoading, which is the flag the guard above checks.
                _uiState.update { it.copy(isLoading = true) }
            }
            // A failed location lookup is treated the same as having no location.
            val userLocation = locationProvider.getConfig().getOrNull()

            // Without a location the load ends quietly: the progress flags are cleared, the posts
            // stay as they are and no error is shown.
            if (userLocation == null) {
                _uiState.update { it.copy(isRefreshing = false, isLoading = false, hasNetworkError = false) }
                return@launch
            }
            // fetchTogether runs first because its searchFilter distance is an argument of the
            // nearby query, and both results are returned as a pair. Cancellation is rethrown so
            // that a load cancelled by a refresh stops instead of being reported as an error.
            val response = runCatching {
                val togetherResponse = togetherRepository.fetchTogether()
                val uiData = togetherResponse.data
                val postsResponse = togetherRepository.fetchNearby(
                    latitude = userLocation.latitude,
                    longitude = userLocation.longitude,
                    distance = uiData.searchFilter.distance,
                    cursor = lastId
                )
                uiData to postsResponse.data
            }.onFailure { if (it is CancellationException) throw it }

            response
                .onSuccess { (uiData, posts) ->
                    _uiState.update { state ->
                        val address = userLocation.address ?: ""
                        // For example, 10 posts already shown plus a page of 10 gives 20 on a page
                        // load, but only the new 10 on a refresh.
                        val newPosts = if (isRefresh) {
                            posts.posts
                        } else {
                            state.posts.posts + posts.posts
                        }
                        // The cached profile is stored under its class's qualified name.
                        // profileTags takes its first interest, or "" when there is no profile or
                        // no interests.
                        val profile =
                            cacheStore.getObject(
                                UserProfileCache::class.java,
                                UserProfileCache::class.qualifiedName!!
                            ) as UserProfileCache?
                        val profileTags = profile?.interest?.firstOrNull() ?: ""
                        // On success the cursor from the response is stored, and every progress
                        // and error flag is cleared, including isForbidden.
                        state.copy(
                            address = address,
                            uiData = uiData,
                            posts = state.posts.copy(lastId = posts.lastId, posts = newPosts),
                            profileTags = profileTags,
                            isRefreshing = false,
                            isLoading = false,
                            isForbidden = false,
                            hasNetworkError = false
                        )
                    }
                }
                .onFailure { error ->
                    val unwrapError = mapError(error)
                    // The flags are reset first so that only the matching branch below sets
                    // hasNetworkError or isForbidden.
                    _uiState.update { it.copy(posts = it.posts.copy(lastId = 0), isRefreshing = false, isLoading = false, hasNetworkError = false) }

                    when (unwrapError) {
                        is ApiErrorException -> {
                            // A 403 is shown through the isForbidden state rather than as an error
                            // event.
                            if (unwrapError.statusCode == 403) {
                                _uiState.update { it.copy(isForbidden = true) }
                            } else {
                                _effects.emit(InterestEvent.ShowError(error))
                            }
                        }
                        is IOException -> {
                            // A network failure during a refresh becomes a state flag, while
                            // during a page load it becomes an error event with a fixed message.
                            if (isRefresh) {
                                _uiState.update { it.copy(hasNetworkError = true) }
                            } else {
                                _effects.emit(InterestEvent.ShowError(Throwable("인터넷 연결을 확인해주세요.")))
                            }
                        }
                        else -> _effects.emit(InterestEvent.ShowError(error))
                    }
                }
        }
    }

    /**
     * loadData launches its own job, so this wrapper coroutine does nothing beyond making that
     * call.
     */
    fun refreshData(isRefresh: Boolean) {
        viewModelScope.launch {
            loadData(isRefresh)
        }
    }

    /**
     * When permission is granted, the consent answer decides the next event: allowed emits
     * AllowConsentTos and otherwise the consent dialog is requested. When it is denied, only
     * isLocationRequested is cleared.
     */
    fun updateLocationPermission(isGranted: Boolean) {
        if (isGranted) {
            _uiState.update { it.copy(isLocationRequested = true) }
            viewModelScope.launch {
                // The first onFailure rethrows cancellation; the second handles all other
                // failures, so cancellation is never shown as an error. An IOException sets
                // hasNetworkError, and any other failure emits ShowError.
                runCatching { consentRepository.fetchConsent(null) }
                    .onFailure { if (it is CancellationException) throw it }
                    .onSuccess { consent: ConsentLocTos ->
                        if (consent.isAllowed) {
                            _uiState.update { it.copy(isLocationAllowed = true) }
                            _effects.emit(InterestEvent.AllowConsentTos)
                        } else {
                            _uiState.update { it.copy(isLocationAllowed = false) }
                            _effects.emit(InterestEvent.ShowConsentTosDialog)
                        }
                    }
                    .onFailure { error ->
                        if (error is IOException) {
                            _uiState.update { it.copy(hasNetworkError = true) }
                        } else {
                            _effects.emit(InterestEvent.ShowError(error))
                        }
                    }
            }
        } else {
            _uiState.update { it.copy(isLocationRequested = false) }
        }
    }

    /** Reloads the list from where the user is now (refreshTogetherPosts); [forceRefresh] shows the pull indicator meanwhile. */
    fun refresh(forceRefresh: Boolean) = viewModelScope.launch { refreshTogetherPosts(forceRefresh) }

    /** The location terms agreed to in the consent dialog: sent, then the screen goes on as for a held consent. */
    fun agreeLocationTos() {
        viewModelScope.launch {
            // Unlike the check when permission is granted, any failure here (IOException included)
            // emits ShowError, and a refused answer emits no event.
            runCatching { consentRepository.fetchConsent("1") }
                .onFailure { if (it is CancellationException) throw it }
                .onSuccess { consent: ConsentLocTos ->
                    _uiState.update { it.copy(isLocationAllowed = consent.isAllowed) }
                    if (consent.isAllowed) _effects.emit(InterestEvent.AllowConsentTos)
                }
                .onFailure { error -> _effects.emit(InterestEvent.ShowError(error)) }
        }
    }

    /** The writer's profile of [post] was opened: the post shows as opened from now on. */
    fun openProfile(post: TogetherPost) = viewModelScope.launch {
        // Posts are matched by idx, so every entry with that idx is marked.
        _uiState.update { state ->
            state.copy(posts = state.posts.copy(posts = state.posts.posts.map { if (it.idx == post.idx) it.copy(isOpened = true) else it }))
        }
    }

    /**
     * Sends "let's do it together" for [post], with [message] when one was written ("" sends none),
     * from where the user is now. The post then shows as sent, and one free send is used up.
     */
    fun sendTogether(post: TogetherPost, message: String) = viewModelScope.launch {
        // If no location is available, its error is shown and nothing is sent.
        val location = locationProvider.getConfig().getOrElse {
            _effects.emit(InterestEvent.ShowError(it))
            return@launch
        }
        // A message that is empty or only whitespace is sent as null. Errors are unwrapped by
        // mapError: a payment-required error emits ShowCandyNotEnough with its details, and any
        // other error emits ShowError.
        runCatching { togetherRepository.sendMessage(post.idx, location.latitude, location.longitude, message.ifBlank { null }) }
            .onFailure { if (it is CancellationException) throw it }
            .onSuccess {
                // The free send count drops by one but never below zero (1 becomes 0, and 0 stays
                // 0), and a null count stays null. Only the post with the sent idx changes status.
                _uiState.update { state ->
                    val user = state.uiData.user
                    state.copy(
                        uiData = state.uiData.copy(user = user.copy(freeTogetherSendCount = user.freeTogetherSendCount?.let { (it - 1).coerceAtLeast(0) })),
                        posts = state.posts.copy(posts = state.posts.posts.map { if (it.idx == post.idx) it.copy(sendStatus = TogetherSendStatus.SENT) else it })
                    )
                }
                // The success event is emitted after the state already shows the post as sent.
                _effects.emit(InterestEvent.SendWithMessageSuccess)
            }
            .onFailure { error ->
                when (val cause = mapError(error)) {
                    is HttpPaymentRequiredException -> _effects.emit(InterestEvent.ShowCandyNotEnough(cause.details))
                    else -> _effects.emit(InterestEvent.ShowError(cause))
                }
            }
    }
}
