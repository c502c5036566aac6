/*
 * Pairs an ItemState with an observable Compose int state that starts at 0.
 */
package unnamed

import androidx.compose.runtime.mutableIntStateOf

class CounterStateHolder(val itemState: ItemState) {
    val pagerState = mutableIntStateOf(0)
}
