/*
 * Returns a composable that hosts content in ReusableContentHost, keyed on the item's current
 * checked value. The content stays active while the item is checked and is deactivated while it is
 * unchecked.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReusableContentHost

fun Lambda(checkedState: CheckableGroup.CheckableItem, content: @Composable () -> Unit): @Composable () -> Unit = {
    ReusableContentHost(checkedState.checked.value) {
        content()
    }
}
