/*
 * Groups padding, shape, elevation and tint; only elevation is Compose mutable state, so Compose
 * snapshots observe its reads.
 */
package unnamed

import androidx.compose.runtime.mutableFloatStateOf

class LayoutConfig(
        padding : ValueHolderBase,
        shape : ValueHolder,
        elevation : Float,
        tint : PagedSource
) {
    val padding : ValueHolderBase = padding

    val shape : ValueHolder = shape

    val elevation = mutableFloatStateOf(elevation)

    val tint : PagedSource = tint

}
