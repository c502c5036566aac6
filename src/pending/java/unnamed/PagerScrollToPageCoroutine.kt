/*
 * Prepares the pager state, then scrolls by the offset computed for page.
 */
package unnamed

suspend fun PagerState2.scrollToPageCoroutine(
    page: Int
) {
    prepareScroll()
    scroll(0f, pageOffset(page), true)
}
