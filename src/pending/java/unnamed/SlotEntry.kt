/*
 * Pairs a recompose scope with a mutable index and instance.
 */
package unnamed

import androidx.compose.runtime.RecomposeScopeImpl

class SlotEntry(
    val scope: RecomposeScopeImpl,
    var index: Int,
    var instance: Any?
)
