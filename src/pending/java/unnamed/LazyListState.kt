/*
 * Supplies an empty placeholder measured item and a list scroll state that is remembered and
 * saved.
 */
@file:JvmName("LazyListStateKt")

package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The inline measure result reports zero width and height and no alignment lines, and it places
 * nothing. The item's coroutine scope is built from an empty context.
 */
@JvmField
val defaultStyle: LazyMeasuredItem = LazyMeasuredItem(
	            null,
	            0,
	            false,
	            0.0f,
	            object : LayoutMeasureResult {
	                override fun placeChildren() {}

	                override val height: Int
	                    get() = 0

	                override val width: Int
	                    get() = 0

	                override val alignmentLines: Map<AlignmentLineKey, Int>
	                    get() = emptyMap()
	            },
	            0f,
	            false,
	            CoroutineScope(EmptyCoroutineContext),
	            ComposableSingletonsKt.squareSize(),
	            ConstraintsFactory.create(0, 0, 0, 0, 15),
	            emptyList(),
	            0,
	            0,
	            0,
	            false,
	            Orientation.Vertical,
	            0,
	            0,
	        )

/**
 * i only seeds the first composition; after that the state comes from the Saver, survives
 * recreation, and a changed i is ignored.
 */
@Composable
fun rememberItem(i: Int = 0): ListScrollState {
    return rememberSaveable(saver = ListScrollState.Saver) { ListScrollState(i, 0) }
}
