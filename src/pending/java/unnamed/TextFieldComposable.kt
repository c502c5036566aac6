/*
 * Two-argument composable lambda that ignores its second argument and casts its first to the
 * Composer. It then renders TextFieldLayout with the captured properties, hasTransition, and flags
 * computed by ChangedFlags.update from a fixed constant. It always returns Unit.
 */
package unnamed

import androidx.compose.ui.Modifier

import androidx.compose.runtime.Composer

class TextFieldComposable(
  val hasSubcomponent: Boolean?,
  val size: Modifier,
  val subcomponentProperty: TypedSource<Float>,
  val orientation: String,
  val transitionProperty: ComposableLambdaImpl,
  changed: Int,
  val hasTransition: Int,
) : IntArgLambdaBase(2), Function2<Any?, Any?, Any?> {
  override fun invoke(p1: Any?, p2: Any?): Any? {
    val composer = p1 as Composer
    val flags = ChangedFlags.update(24577)
    TextFieldLayout.render(
      hasSubcomponent,
      size,
      subcomponentProperty,
      orientation,
      transitionProperty,
      composer,
      flags,
      hasTransition
    )
    return Unit
  }
}
