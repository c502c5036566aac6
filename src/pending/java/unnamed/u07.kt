/*
 * Exposes a pager's layout info to lazy-layout semantics: padding, scroll offsets, the viewport
 * length along the scroll axis, and the collection shape. scrollToItem goes through the pager's
 * scroll at default priority.
 */
package unnamed

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.layout.LazyLayoutSemanticState
import androidx.compose.ui.semantics.CollectionInfo

class u07(
    val layout: PagerState2,
    val reverseLayout: Boolean,
) : LazyLayoutSemanticState {

    /**
     * The padding before the first page plus the padding after the last one.
     */
    override val contentPadding: Int get() = layout.layoutInfo().let { it.beforeContentPadding() + it.afterContentPadding() }

    override val maxScrollOffset: Float get() = PagerOffsets.offsetOf(layout.layoutInfo(), layout.itemCount())

    /**
     * With reverseLayout the shape is itemCount rows by 1 column; otherwise it is 1 row by
     * itemCount columns.
     */
    override fun collectionInfo(): CollectionInfo = if (reverseLayout) {
        CollectionInfo(layout.itemCount(), 1)
    } else {
        CollectionInfo(1, layout.itemCount())
    }

    // Picks the main-axis half of the packed viewport size.
    override val viewport: Int get() = layout.layoutInfo().let {
        if (it.orientation() == Orientation.Vertical) {
            // Vertical takes the low 32 bits and horizontal takes the high 32 bits. For a packed
            // value of (1080 shl 32) or 1920, that gives 1920 vertically and 1080 horizontally.
            it.viewportSize() and 0xffffffff
        } else {
            it.viewportSize() shr 32
        }
    }.toInt()

    override val scrollOffset: Float get() = PagerExtents.extentOf(layout)

    override suspend fun scrollToItem(index: Int) {
        // The pager runs the scroll at MutatePriority.Default.
        layout.scroll(MutatePriority.Default, PagerScrollToPageCoroutine(layout, index, null))
    }

}
