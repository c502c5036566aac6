/*
 * Inbox screen state, defaulting to TogetherInboxData(-1, emptyList()) with refreshing and
 * loading-more both off.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.together.TogetherInboxData

data class TogetherStorageUiState(
    val togetherInboxData: TogetherInboxData = TogetherInboxData(-1, emptyList()),
    val isRefreshing: Boolean = false,
    val isLoadMore: Boolean = false
)
