/*
 * Overlay state, either detached or attached; an attached overlay carries a minimize flag and
 * alignments, with expanded alignment defaulting to the minimized one.
 */
package unnamed

import androidx.compose.ui.Alignment

internal sealed class OverlayState {
    object Detached : OverlayState()

    data class Attached(
        val alwaysMinimize: Boolean = false,
        val minimizedAlignment: Alignment.Horizontal = Alignment.CenterHorizontally,
        val expandedAlignment: Alignment.Horizontal = minimizedAlignment
    ) : OverlayState()
}
