/*
 * A Compose modifier element that can be asked to refresh.
 */
package unnamed

import androidx.compose.ui.Modifier

interface Refreshable2 : Modifier.Element {
    fun refresh()
}
