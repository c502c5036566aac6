package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Scrolls the picker by the distance between the selected index and its first visible item.
 */
fun scrollToSelected(
    pickerState: PickerState,
    selectedIndex: IntValueHolder,
): suspend CoroutineScope.() -> Unit = {
    val target = selectedIndex.currentValue()
    scrollByItems(pickerState, target - (pickerState.lazyState as LazyScrollState).firstVisibleIndex())
}
