/*
 * align appends a BrushNodeElement that carries the given alignment and no inspector info, placing
 * it after the modifier's existing elements.
 */
package unnamed

object DefaultModifierProvider : ComposerScope {
    override fun align(modifier: UiModifier, alignment: BiasAlignment): UiModifier =
        modifier.then(
            BrushNodeElement(
                alignment,
                InspectorDefaults.noInfo,
            ),
        )
}
