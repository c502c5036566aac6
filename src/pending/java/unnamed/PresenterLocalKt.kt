/*
 * Gives composables a presenter made from a factory in a composition local, which is null by
 * default.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf

val LocalPresenter = staticCompositionLocalOf<PresenterFactory?> { null }

@Composable
fun currentPresenter(): Presenter? {
  val factory = LocalPresenter.current ?: return null
  // Keyed on the factory, a new presenter is made only when the provided factory changes.
  return remember(factory) { factory.create() }
}
