/*
 * Holds the first visible item index and offset as observable int state and keeps the prefetch
 * state's index in step on each update.
 */
package unnamed

import androidx.compose.runtime.mutableIntStateOf

class LazyScrollState(index: Int, offset: Int) {
    var scrolling = false
    var scrollKey: Any? = null
    private val _firstIndexState = mutableIntStateOf(index)
    private val _firstOffsetState = mutableIntStateOf(offset)
    private val _prefetchState = LazyPrefetchState(index)

    fun update(index: Int, offset: Int) {
        // A negative index goes to failPrecondition before any state is written; the offset is not
        // checked.
        if (!(index >= 0f)) {
            failPrecondition("Index should be non-negative ($index)")
        }

        _firstIndexState.intValue = index
        _prefetchState.updateIndex(index)
        _firstOffsetState.intValue = offset
    }
}
