/*
 * Implements ScrollableState by forwarding scroll calls to an inner state, which consumes every
 * delta and adds it to a running progress total. Whether it can scroll in each direction comes
 * from current measured against maxValue, derived as Compose state so readers recompose when
 * either changes.
 */
package unnamed

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.setValue

class ProgressScrollState(
    initialCurrent: Int,
) : ScrollableState {
    var current by mutableIntStateOf(initialCurrent)

    private var pageIndex by mutableIntStateOf(0)
    private var offset by mutableIntStateOf(0)

    private val mutex = MutableItemState()

    private var maxValue by mutableIntStateOf(Int.MAX_VALUE)

    /**
     * This is a plain field, not snapshot state, so changes to it trigger no recomposition.
     */
    private var progress = 0f

    // Consumes the whole scroll delta and accumulates it.
    private val animatable = ScrollableState { delta ->
        progress += delta
        // Returning the whole delta marks it fully consumed, leaving nothing for parent or nested
        // scrolling.
        delta
    }

    private val canScrollBackwardState: State<Boolean> = derivedStateOf { current > 0 }
    /**
     * maxValue starts at Int.MAX_VALUE, so forward scrolling is reported possible for any current
     * below that value.
     */
    private val canScrollForwardState: State<Boolean> = derivedStateOf { current < maxValue }

    companion object {
        /**
         * Only current is saved; on restore, progress, maxValue, pageIndex and offset start again
         * at their initial values.
         */
        val SPEC: Saver<ProgressScrollState, Int> = Saver(
            save = { it.current },
            restore = { ProgressScrollState(it) },
        )
    }

    override suspend fun scroll(
        scrollPriority: MutatePriority,
        block: suspend ScrollScope.() -> Unit,
    ) {
        animatable.scroll(scrollPriority, block)
    }

    override fun dispatchRawDelta(delta: Float): Float {
        return animatable.dispatchRawDelta(delta)
    }

    override val isScrollInProgress: Boolean
        get() = animatable.isScrollInProgress
    override val canScrollForward: Boolean
        get() = canScrollForwardState.value
    override val canScrollBackward: Boolean
        get() = canScrollBackwardState.value
}
