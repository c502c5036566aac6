package unnamed

import androidx.compose.ui.Modifier

/**
 * A modifier element that provides a value.
 */
interface ValueProvider : Modifier.Element {
  /**
   * Returns the provided value.
   */
  fun provideValue(): Any?
}
