/*
 * Animates a Compose pager back one page; on the first page it does nothing.
 */
package unnamed

import androidx.compose.foundation.pager.PagerState

class BackwardPagingCoroutine(
    private val pagerState: PagerState
) {
    suspend fun performBackwardPaging() {
        if (pagerState.currentPage - 1 >= 0) {
            pagerState.animateScrollToPage(pagerState.currentPage - 1)
        }
    }
}
