package unnamed

import androidx.lifecycle.viewModelScope
import com.DorvaLia.community.page.selfmeeting.filter.FilterAge
import com.DorvaLia.community.page.selfmeeting.filter.FilterLocation
import com.DorvaLia.community.page.selfmeeting.filter.FilterStatus
import com.DorvaLia.community.page.selfmeeting.filter.GenderType
import com.norlanor.dorvalia.data.entity.community.CommunityEntity
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/** The self-meeting board: today's list under the current filter, today's like counter and the screen's events. */
class SelfMeetingViewModel(val communityRepository: SelfMeetingRepository) : BaseViewModel() {

    data class SelfMeetingState(
        val list: List<SelfMeetingItem> = emptyList(),
        val todayLikeCount: Int = 0,
        val todayTotalCount: Int = 0
    )

    sealed class SelfMeetingEvent {
        data class ClickSelfMeetingItem(val item: SelfMeetingItem, val muted: Boolean) : SelfMeetingEvent()
        data class ShowSelfMeetingActivateDialog(val item: SelfMeetingItem) : SelfMeetingEvent()
        object ClickLockerMyBlindDate : SelfMeetingEvent()
        object ClickFilter : SelfMeetingEvent()
        object ClickLocker : SelfMeetingEvent()
        data class Error(val throwable: Throwable) : SelfMeetingEvent()
        /** A list request ended, with a reply or an error: the refresh spinner stops. */
        object Loaded : SelfMeetingEvent()
    }

    private val _state = MutableStateFlow(SelfMeetingState())
    val state: StateFlow<SelfMeetingState> = _state.asStateFlow()

    private val _event = MutableSharedFlow<SelfMeetingEvent>()
    val event: SharedFlow<SelfMeetingEvent> = _event.asSharedFlow()

    /** The filter the list is fetched with; null until the meta or the filter screen gives one. */
    var filter: CommunityEntity.FilterData? = null
        private set

    /** The regions the board can be filtered by, as the meta lists them. */
    private var filterLocations: List<CommunityEntity.FilterLocation> = emptyList()

    /** The request whose reply currently feeds the list. */
    private var infoJob: Job? = null

    fun publishEvent(event: SelfMeetingEvent) {
        viewModelScope.launch { _event.emit(event) }
    }

    /** Refetches today's list and counter under the current filter. */
    fun fetchSelfMeetingInfo() {
        collectInfo(communityRepository.getSelfMeetingInfo(filter))
    }

    /** Fetches the meta first (it carries the saved filter), then the list under that filter. */
    fun fetchAllSelfMeetingInfo() {
        viewModelScope.launch {
            communityRepository.getSelfMeetingMeta()
                .onEach { meta ->
                    if (filter == null) filter = meta.data?.filter
                    filterLocations = meta.data?.filterLocationResponse.orEmpty()
                }
                .catch { _event.emit(SelfMeetingEvent.Error(it)) }
                .collect()
            fetchSelfMeetingInfo()
        }
    }

    /** Turns on the user's own self-meeting entry; the reply is today's list. */
    fun activateSelfMeeting() {
        collectInfo(communityRepository.activateSelfMeeting())
    }

    /** The filter screen's start: the current filter, and the meta's regions with the filtered ones selected. */
    fun filterStatus() = FilterStatus(
        filter?.age?.let { FilterAge(it.min, it.max) } ?: FilterAge.DEFAULT,
        filterLocations.map { FilterLocation(it.name, it.value, filter?.locations.orEmpty().contains(it.value)) },
        GenderType.entries.firstOrNull { it.serverValue == filter?.gender } ?: GenderType.NONE
    )

    fun updateFilter(filter: CommunityEntity.FilterData) {
        this.filter = filter
        fetchSelfMeetingInfo()
    }

    private fun collectInfo(info: Flow<com.norlanor.dorvalia.data.entity.BaseModelV2<SelfMeetingInfo>>) {
        infoJob?.cancel()
        infoJob = viewModelScope.launch {
            info.onEach { reply ->
                val data = reply.data ?: return@onEach
                _state.value = SelfMeetingState(data.items, data.todayLikeCount, data.todayTotalCount)
            }.catch { _event.emit(SelfMeetingEvent.Error(it)) }
                .onCompletion { if (it == null) _event.emit(SelfMeetingEvent.Loaded) }
                .collect()
        }
    }
}
