/*
 * Reports pager scroll measures for LazyLayoutSemanticState, reading the position, the layout info
 * and a derived cell count from the PagerState.
 */
package unnamed

import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf

internal class PagerStateMeasures(
	private val state: PagerState,
	private val isVertical: Boolean
) : LazyLayoutSemanticState {
	private val cellCount: State<Int> = derivedStateOf { cellCountOf(state, 0) }

	override fun getFrameCount(): Int {
		val b = state
		val d = b.layoutInfo().beforePadding()
		return b.layoutInfo().afterPadding() + d
	}

	/**
	 * Index times 500 plus the page offset, with 100 added while the pager can scroll forward:
	 * index 2 and offset 30 give 1030, or 1130 when it can scroll forward.
	 */
	override fun getStartOffset(): Float {
		val b = state
		val k = (b.position.index as MutableIntStateImpl).readInt()
		val k1 = (b.position.offset as MutableIntStateImpl).readInt()
		return if (b.canScrollForward()) {
			val f = 100.0f
			k * 500 + k1 + f
		} else {
			val f = (k * 500 + k1).toFloat()
			f
		}
	}

	override fun getDataSource(): IntRangeValue {
		val c = isVertical
		val a1 = cellCount
		// Vertical pagers report (count, 1) and horizontal ones (1, count).
		return if (c) {
			IntRangeValue(a1.value, 1)
		} else {
			IntRangeValue(1, a1.value)
		}
	}

	override suspend fun decodeFrame(index: Int) {
		PagerState.scrollToPage(state, index)
	}

	override fun getLoopCount(): Int {
		val b = state
		val a1: Int
		// The viewport size is packed into one Long: its low 32 bits are read for a vertical pager
		// and its high 32 bits otherwise.
		if (b.layoutInfo().orientation() == Orientation.Vertical) {
			a1 = (b.layoutInfo().viewportSize() and 0xffffffffL).toInt()
		} else {
			a1 = (b.layoutInfo().viewportSize() shr 32).toInt()
		}
		return a1
	}

	override fun getSpeed(): Float {
		val b = state
		return ((b.position.index as MutableIntStateImpl).readInt() * 500 + (b.position.offset as MutableIntStateImpl).readInt()).toFloat()
	}
}
