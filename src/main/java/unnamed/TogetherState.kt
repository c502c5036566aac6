package unnamed

import com.norlanor.dorvalia.data.entity.together.TogetherMainData
import com.norlanor.dorvalia.data.entity.together.TogetherPostsData

/**
 * What the together tab shows (TogetherViewModel's uiState). posts.lastId is the paging cursor:
 * -1 before the first page, 0 once no further page is left.
 */
data class TogetherState(
    /** The user's place, as the header and the distance filter name it. */
    val address: String = "",
    val uiData: TogetherMainData = TogetherMainData(),
    val posts: TogetherPostsData = TogetherPostsData(-1, emptyList()),
    /** The first interest of the cached profile, or "". */
    val profileTags: String = "",
    /** A pull-to-refresh (or a place change) is reloading the list. */
    val isRefreshing: Boolean = false,
    /** The next page is loading. */
    val isLoading: Boolean = false,
    /** The server refused the list (403): the account is not approved yet. */
    val isForbidden: Boolean = false,
    val hasNetworkError: Boolean = false,
    /** The location permission is granted. */
    val isLocationRequested: Boolean = false,
    /** The location terms are agreed to. */
    val isLocationAllowed: Boolean = false
)
