package com.norlanor.presenter.community

import bg.CommunityRepository
import unnamed.CommunityRepositoryImpl
import bg.TabsPayload
import unnamed.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class CommunityViewModel(
    repository: CommunityRepositoryImpl
) : BaseViewModel() {

    private val repository: CommunityRepository = repository

    suspend fun getTabs(): TabsPayload {
        // The constructor only takes CommunityRepositoryImpl, so this cast back cannot fail.
        return (repository as CommunityRepositoryImpl).api.getTabs().data
    }

    /** The tab list last fetched; null until the first fetch returns. */
    val tabs = MutableStateFlow<TabsPayload?>(null)

    /** The selected tab's position and name, as the tab row reports them. */
    val selectedTabPosition = MutableStateFlow(0)
    val selectedTabNameFlow = MutableStateFlow<String?>(null)

    /** The position of the tab shown now. */
    val currentTab: Int get() = selectedTabPosition.value

    /** Fetches the community tabs and publishes them in [tabs]. */
    suspend fun fetchTabs() {
        tabs.value = getTabs()
    }
}
