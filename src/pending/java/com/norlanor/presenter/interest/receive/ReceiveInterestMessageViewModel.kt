/*
 * Holds the profiles, loading flag, query, selection and one-off events for the received-interest
 * message screen, exposing read-only views of its mutable flows. When the view model is created,
 * it launches ReceiveInterestCoroutine with the saved-state handle and itself.
 */
package com.norlanor.presenter.interest.receive

import androidx.lifecycle.SavedStateHandle
import com.DorvaLia.api.models.profile.Profile
import unnamed.BaseViewModel
import ei.ReceiveInterestCoroutine
import fg.InterestRepository
import fg.InterestRepositoryImpl
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import rg.MessageRepository
import rg.MessageRepositoryImpl

class ReceiveInterestMessageViewModel(
    handle: SavedStateHandle,
    repository: InterestRepositoryImpl,
    messageRepository: MessageRepositoryImpl
) : BaseViewModel() {

    private val repository: InterestRepository = repository

    private val messageRepository: MessageRepository = messageRepository
    /**
     * When the screen was opened without this extra, the detail button is shown.
     */
    val showDetailButton = handle.get<Boolean>("EXTRA_IS_SHOW_DETAIL_BUTTON") ?: true
    var position = 0
    val profiles = arrayListOf<Profile>()

    private val loadingFlow = MutableStateFlow(false)
    val loading = loadingFlow.asStateFlow()

    private val profilesFlow = MutableStateFlow<List<Profile>>(emptyList())

    val profiles2 = profilesFlow.asStateFlow()

    private val queryFlow = MutableStateFlow("")

    val query = queryFlow.asStateFlow()

    private val eventFlow = MutableSharedFlow<ReceiveInterestMessageEvent>()
    val events = eventFlow.asSharedFlow()

    val selectedIndexFlow = MutableStateFlow(0)
    val selectedIndex = selectedIndexFlow.asStateFlow()

    init {
        launch(ReceiveInterestCoroutine(handle, this, null))
    }

    /**
     * An index outside the current list gives null instead of throwing.
     */
    fun getProfileAt(index: Int) = try {
        profilesFlow.value[index]
    } catch (e: Exception) {
        null
    }

    companion object {
        @JvmStatic
        fun withProfileRemoved(model: ReceiveInterestMessageViewModel, profileIdx: Int): ArrayList<Profile> {
            val flow = model.profiles2
            val profile = flow.value.find { it.userIdx == profileIdx }
            val removeIndex = flow.value.indexOf(profile)
            // When the last item is removed, the selection moves to the one before it
            val selectedIndex = if (removeIndex == flow.value.size - 1) removeIndex -1 else removeIndex
            model.selectedIndexFlow.value = selectedIndex
            return ArrayList<Profile>().apply {
                addAll(flow.value)
                remove(profile)
            }
        }
    }
}
