/*
 * Screen state with no-argument defaults of a blank location, TogetherSendsData(-1, emptyList())
 * and both flags off.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.together.TogetherSendsData

data class TogetherFriendsUiState(
    val location: String,
    val togetherSends: TogetherSendsData,
    val isRefreshing: Boolean,
    val isLoadMore: Boolean
) {
    constructor() : this("", TogetherSendsData(-1, emptyList()), false, false)
}
