/*
 * Tells a prefetcher how many pages fit in the viewport and which page range to prefetch around
 * the current page, all derived from the pager's layout info.
 */
package unnamed

class PagerSpanProvider(
    private val pager: PagerState,
    private val prefetchDistance: Int
) : SpanPrefetchProvider {

    /**
     * Returns zero when nothing is visible. Otherwise it returns how many page-plus-spacing slots
     * fit, at least 1: a viewport of 1000, a page of 300 and spacing of 20 give 1000 / 320 = 3.
     */
    override fun spanSize(): Int {
        if (pager.layoutInfo.visiblePages.isEmpty()) {
            return 0
        }

        val viewportSize = pager.layoutInfo.viewportSize()
        val pageSpacing = pager.layoutInfo.pageSpacing
        val pageSize = pager.layoutInfo.pageSize + pageSpacing
        // Guards the division below when page size and spacing sum to zero.
        if (pageSize == 0) {
            return 1
        }

        return (viewportSize / pageSize).takeIf { it >= 1 } ?: 1
    }

    override fun hasItems() = pager.layoutInfo.visiblePages.isNotEmpty()

    /**
     * Clamped at 0: current page 2 with distance 5 gives 0.
     */
    override fun prefetchStart() = (pager.currentPage - prefetchDistance)
        .coerceAtLeast(0)

    /**
     * Needs at least one visible page, since last() throws on an empty list. Last visible page 8
     * with distance 5 and 10 pages gives 9.
     */
    override fun prefetchEnd() = (pager.layoutInfo.visiblePages.last().index + prefetchDistance)
        .coerceAtMost(pager.pageCount - 1)

    override fun getItemCount() = pager.pageCount
}
