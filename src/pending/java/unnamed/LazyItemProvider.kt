/*
 * Supplies pager items to a lazy layout. The item count is the number of intervals, and keys and
 * indices come from a key index map, with interval keys as a fallback. Item calls the Compose
 * runtime's restart-group protocol directly: it builds change flags, skips work when nothing
 * changed, and registers itself for recomposition.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.runtime.Composer

class LazyItemProvider(
    val state: PagerState2,
    val intervals: androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent<PagerInterval>,
    val keyIndexMap: androidx.compose.foundation.lazy.layout.LazyLayoutKeyIndexMap,
) : androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider {

    override val itemCount: Int get() = intervals.intervals.size

    override fun Item(
        index: Int,
        key: Any,
        composer: Composer,
        changed: Int
    ) {
        val composer = composer.startRestartGroup(-1201380429)
        // Each argument gets a changed bit (4, 32, 256) or a same bit (2, 16, 128), ORed with the
        // caller's flags. With index, key and provider all unchanged, this gives 146.
        val changedC2 =
            (if (composer.changed(index)) 4 else 2) or changed or
                    (if (composer.changedInstance(key)) 32 else 16) or
                    (if (composer.changed(this)) 256 else 128)
        // 146 and 147 is 146, so the body is skipped. A set bit 0 from the caller makes 147 and
        // forces execution.
        if (composer.shouldExecute(changedC2 and 147 != 146, changedC2 and 1)) {
            // The last argument moves flags into the callee's 3-bit slots. For example,
            // key-changed 32 shifted right 3 becomes 4 in slot one, and index-same 2 shifted left
            // 3 becomes 16 in slot two. 3072 fills the fourth slot's low bits.
            PinnableItems.pinnableItem(
                key,
                index,
                state.pinnedItems,
                ComposableLambdas.rememberLambda(1142237095, PagerItemContent(this, index), composer),
                composer,
                changedC2 shr 3 and 14 or 3072 or (changedC2 shl 3 and 112)
            )
        } else {
            composer.skipToGroupEnd()
        }
        val endRestartGroup = composer.endRestartGroup()
        if (endRestartGroup != null) {
            // On restart, Item is called again with the original flags plus bit 0.
            val block: (Composer, Int) -> Unit = { composer2: Composer, i2: Int ->
                this@LazyItemProvider.Item(index, key, composer2, changed or 1)
            }
            endRestartGroup.updateScope(block)
        }
    }

    override fun getIndex(key: Any): Int = keyIndexMap.getIndex(key)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LazyItemProvider) return false

        // Only the intervals are compared, which matches hashCode. state and keyIndexMap are
        // ignored.
        return intervals == other.intervals
    }

    override fun getKey(index: Int): Any =
        keyIndexMap.getKey(index) ?: intervals.getKey(index)

    override fun hashCode(): Int {
        return intervals.hashCode()
    }
}
