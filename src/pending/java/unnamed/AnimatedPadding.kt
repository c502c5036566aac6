/*
 * Reads all four sides from one mutable Compose state, so assigning a new value to state changes
 * every side at once for readers observing it.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.LayoutDirection

/**
 * A [PaddingValues] implementation that is backed by [androidx.compose.runtime.State].
 */
class AnimatedPadding : PaddingValues {
  /**
   * Starts with zero padding on every side.
   */
  val state = mutableStateOf(PaddingValuesImpl(0f, 0f, 0f, 0f))

  override fun calculateTopPadding() = state.value.calculateTopPadding()

  override fun calculateLeftPadding(layoutDirection: LayoutDirection) =
    state.value.calculateLeftPadding(layoutDirection)

  override fun calculateRightPadding(layoutDirection: LayoutDirection) =
    state.value.calculateRightPadding(layoutDirection)

  override fun calculateBottomPadding() = state.value.calculateBottomPadding()
}
