package com.norlanor.presenter.community

import unnamed.CommunityPostRepository
import unnamed.CommunityRepositoryImpl
import com.norlanor.dorvalia.data.entity.community.CommunityEntity
import unnamed.AnalyticsTracker
import unnamed.BaseViewModel
import unnamed.BusyState
import kotlinx.coroutines.flow.MutableStateFlow

class CommunityViewModel(
    repository: CommunityRepositoryImpl
) : BaseViewModel() {

    private val repository: CommunityPostRepository = repository

    suspend fun getTabs(): CommunityEntity.TabsResponse? {
        // The constructor only takes CommunityRepositoryImpl, so this cast back cannot fail.
        return (repository as CommunityRepositoryImpl).dataSource.getTabs().data
    }

    /** The tab list last fetched; null until the first fetch returns. */
    val tabs = MutableStateFlow<CommunityEntity.TabsResponse?>(null)

    /** The selected tab's position and name, as the tab row reports them. */
    val selectedTabPosition = MutableStateFlow(0)
    val selectedTabNameFlow = MutableStateFlow<String?>(null)

    /** The position of the tab shown now. */
    val currentTab: Int get() = selectedTabPosition.value

    /** Whether the screens are waiting for the server (BusyStates.shared), as the community tab last saw it. */
    val busyState = MutableStateFlow<BusyState>(BusyState.Off)

    fun onBusyStateChanged(state: BusyState) {
        busyState.value = state
    }

    /** The chat list drawer was opened from the community tab. */
    fun logListZzImp() = AnalyticsTracker.logEvent("list_zz_imp")

    /** Fetches the community tabs and publishes them in [tabs]. */
    suspend fun fetchTabs() {
        tabs.value = getTabs()
    }
}
