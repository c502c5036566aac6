/*
 * Keeps the home tabs and the selected tab identifier in separate flows and combines them so that
 * each tab's isSelected matches the selection. load asks the repository for tabs and passes
 * results to HomeTabsUpdater and errors to ErrorConsumer, and the subscription is added to
 * disposables.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.norlanor.dorvalia.data.entity.home.HomeTab
import io.reactivex.rxkotlin.addTo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

class TabHomeViewModel(
    private val useCase: HomeTabsRepository
) : BaseViewModel() {

    @JvmField
    internal val tabsState = MutableStateFlow<List<HomeTab>>(emptyList())
    val selectedTab = MutableStateFlow("home")
    val currentTabFlow = selectedTab.asStateFlow()
    /** The home page's screen name is its selected tab's identifier. */
    val screenName = currentTabFlow
    /**
     * For example, tabs home and chat with the selection chat give home false and chat true. The
     * upstream stops 5 seconds after the last collector leaves, and the flow starts as an empty
     * list.
     */
    val homeTabs = tabsState.combine(selectedTab) { tabs, identifier ->
        tabs.map { tab -> tab.copy(isSelected = tab.identifier == identifier) }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())
    
    fun onTabSelected(identifier: String) {
        selectedTab.value = identifier
    }

    /** Back to the first tab. */
    fun reset() {
        selectedTab.value = "home"
    }

    fun load() {
        useCase.checkHomeTabs()
            .applyIoMainSingle()
            .subscribe(HomeTabsUpdater(this)::invoke, ErrorConsumer())
            .addTo(disposables)
    }
}
