/*
 * Item provider for a lazy layout: the count, per-index types and fallback keys come from the
 * interval list, key-to-index lookups come from the key-index map, and content comes from
 * ComposeStateContent with the scope's pinned items.
 */
package unnamed

import androidx.compose.foundation.lazy.layout.LazyLayoutKeyIndexMap
import androidx.compose.runtime.Composable

class LazyItemsProvider(
    val scope: LazyScope,
    val intervals: IntervalList,
    val state: LazyState,
    val lazyItemProvider: LazyLayoutKeyIndexMap
) : ItemProvider {
    @Composable
    override fun RenderItemContent(itemIndex: Int, key: Any?) {
        ComposeStateContent.renderContent(key, itemIndex, scope.pinnedItems, ItemContentLambda(this, itemIndex))
    }

    override val itemCount: Int
        get() = intervals.intervalList().size
    override val defaultSpan: ItemSpan
        get() = Defaults5.DEFAULT

    override fun getItemType(index: Int): Any? {
        // Converts the global index into the interval's local one, e.g. index 7 in an interval
        // starting at 5 is local index 2.
        val interval = intervals.intervalContent.intervalAt(index)
        val localIndex = index - interval.startIndex
        return interval.intervals.type.invoke(localIndex)
    }

    override fun getIndex(key: Any?): Int {
        return if (key == null) -1 else lazyItemProvider.getIndex(key)
    }

    override fun getKey(index: Int): Any {
        // The map's key wins; the interval list supplies one only when the map returns null.
        return lazyItemProvider.getKey(index) ?: intervals.getKey(index)
    }

    override fun lazyState(): LazyState {
        return state
    }

    override fun keyIndexMap(): KeyIndexMap {
        return lazyItemProvider
    }

    /**
     * Equality and hashCode use only intervals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LazyItemsProvider) return false
        return this.intervals == other.intervals
    }

    override fun hashCode(): Int {
        return intervals.hashCode()
    }
}
