/*
 * Drives a screen that pages through received interest letters. On creation it loads the profiles
 * named by the navigation arguments. It exposes them as state flows, with the selected index, a
 * counter that accept increments, a title and an error flag, and sends one-off events such as
 * Close on a shared flow. Accept and deny call the interest API for the selected profile. On
 * success otherProfilesOf drops that profile and moves the selection; on failure a ShowError event
 * is sent. openPhoto swaps in the media returned for one sender.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.norlanor.dorvalia.data.entity.profile.Profile
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ReceiveInterestMessageViewModel(
    private val navArgs: SavedStateHandle,
    private val interestRepository: ApiInterface,
    private val profileRepository: IndexedLoader,
    private val analyticsTracker: RemoteApi
) : BaseViewModel() {

    /**
     * Defaults to true when the argument is absent.
     */
    val showDetailButton = navArgs.get<Boolean>("EXTRA_IS_SHOW_DETAIL_BUTTON") ?: true
    private val showError = MutableStateFlow(false)
    val showErrorFlow = showError.asStateFlow()

    private val profiles = MutableStateFlow<List<Profile>>(listOf())
    val profilesFlow = profiles.asStateFlow()

    private val titleText = MutableStateFlow("")
    val titleTextFlow = titleText.asStateFlow()

    private val events = MutableSharedFlow<Any>()
    val eventsFlow = events.asSharedFlow()

    private val selectedIndex = MutableStateFlow(0)
    val selectedIndexFlow = selectedIndex.asStateFlow()

    private val pageIndex = MutableStateFlow(0)
    val pageIndexFlow = pageIndex.asStateFlow()

    /**
     * Any index out of range, such as -1 or one past the end, gives null instead of throwing.
     */
    fun getProfileAt(index: Int): Profile? {
        return try {
            profiles.value[index]
        } catch (e: Exception) {
            null
        }
    }

    private fun fetchProfiles(navArgs: SavedStateHandle) {
        // Runs in viewModelScope, so the load is cancelled when the view model is cleared.
        viewModelScope.launch { loadReceivedInterests() }
    }

    /** Loads the letters the navigation arguments name; a failure shows the error view and keeps the list. */
    suspend fun loadReceivedInterests() {
        run {
            // Cancellation propagates; any other failure is reported below
            val result = try {
                // A missing EXTRA_USER_IDX throws IllegalArgumentException, which becomes a
                // failure result below.
                val userIdx = requireNotNull(navArgs.get<Int>("EXTRA_USER_IDX"))
                Result.success(loadProfiles(userIdx))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }

            // For example, an openedMediaCount of 2 with three media items marks items 0 and 1 as
            // opened and item 2 as not opened.
            result.onSuccess { profileList ->
                // media items below each profile's opened media count are marked as opened
                profiles.update {
                    profileList.map { profile ->
                        profile.copy(
                            media = profile.media.copy(
                                mediaItems = profile.media.mediaItems.mapIndexed { index, mediaItem ->
                                    mediaItem.copy(isOpened = index < profile.media.openedMediaCount)
                                }
                            )
                        )
                    }
                }
            }
            // On failure the profiles flow keeps its previous value.
            result.exceptionOrNull()?.let {
                Firebase.crashlytics.recordException(it)
                showError.value = true
            }
        }
    }

    /** The toolbar's back button: the screen closes (on [Close]) with its accept count. */
    fun onBackClick() {
        viewModelScope.launch { events.emit(Close) }
    }

    data object Close

    /** Accepts the letter on the selected page: its sender leaves the list and the accept count grows. */
    fun accept() = answer { interestRepository.acceptInterest(it); pageIndex.value++ }

    /** Turns down the letter on the selected page: its sender leaves the list. */
    fun deny() = answer { interestRepository.blockInterest(it) }

    private fun answer(call: suspend (Int) -> Unit) {
        // With no profile at the selected index nothing is called and no event is sent.
        val profile = getProfileAt(selectedIndex.value) ?: return
        viewModelScope.launch {
            try {
                call(profile.userIdx)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                // return@launch skips the removal below, so a failed call leaves the list and
                // selection as they were.
                events.emit(InterestEvent.ShowError(mapError(e)))
                return@launch
            }
            // Runs only after the call has succeeded.
            profiles.value = otherProfilesOf(this@ReceiveInterestMessageViewModel, profile.userIdx)
        }
    }

    /** Opens the sender's locked photo [name] for [candy]; the answer's photos replace those of the letter. */
    suspend fun openPhoto(userIdx: Int, name: String, candy: Int) = analyticsTracker.fetchDataWithTag(userIdx, candy, name)
        .onSuccess { media -> profiles.update { list -> list.map { if (it.userIdx == userIdx) it.copy(media = media) else it } } }

    private suspend fun loadProfiles(userIdx: Int): List<Profile> {
        // A negative userIdx loads every interest card; otherwise only that user's card is loaded.
        val availableInterests = if (userIdx < 0) {
            interestRepository.getInterestCards().cards
        } else {
            listOf(interestRepository.getInterestCard(userIdx).card)
        }

        // A failure in the loader is rethrown from here and caught in loadReceivedInterests.
        return coroutineScope {
            profileRepository.loadProfiles(availableInterests)
        }
    }

    /**
     * Placed after every flow declaration, so they are all initialized before the first load can
     * write to them.
     */
    init {
        fetchProfiles(navArgs)
    }

    companion object {
        /**
         * Returns a copy of the list without the profile whose userIdx matches, and sets
         * selectedIndex to that profile's old position, so the following profile slides into the
         * selected page.
         */
        fun otherProfilesOf(viewModel: ReceiveInterestMessageViewModel, userIdx: Int): ArrayList<Profile> {
            val profiles = viewModel.profiles.value
            val targetProfile = profiles.firstOrNull { profile -> profile.userIdx == userIdx }
            var selectedIndex = profiles.indexOfFirst { it == targetProfile }

            // selectedIndex 엣지 케이스 방어코드(마지막 아이템을 삭제하는 경우)
            if (selectedIndex == profiles.size - 1) {
                selectedIndex--
            }

            viewModel.selectedIndex.value = selectedIndex
            return ArrayList<Profile>().also {
                it.addAll(profiles)
                // Removes the first equal element; if no profile matched, targetProfile is null
                // and the copy is unchanged.
                it.remove(targetProfile)
            }
        }
    }
}
