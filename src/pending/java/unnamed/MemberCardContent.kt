/*
 * Composed as a modifier factory: it remembers one MutableItemState inside a replace group, builds
 * a styled modifier from styleProvider and that state, and chains a MemberCardModifier that gets
 * the same state with isEnabled, colorScheme and onAction.
 */
package unnamed

import androidx.compose.ui.Modifier

import androidx.compose.runtime.Composer

class MemberCardContent(
    @JvmField val styleProvider: StyleProvider,
    @JvmField val isEnabled: Boolean,
    @JvmField val colorScheme: ColorScheme,
    @JvmField val onAction: () -> Unit
) : (Modifier, Composer, Int) -> Modifier {

    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        composer.startReplaceGroup(-1525724089)
        var remembered = composer.rememberedValue()
        // Only the first composition creates the state; later recompositions get the same
        // remembered instance, so the card keeps its item state.
        if (remembered === Composer.Empty) {
            remembered = MutableItemState()
            composer.updateRememberedValue(remembered)
        }
        // The remembered value is stored as MutableItemState and read through the ItemState type.
        val itemState = remembered as ItemState
        val styledModifier = ThemeFlowFactory.createStateFlow(styleProvider, itemState)
        val result = styledModifier.then(MemberCardModifier(itemState, null, false, isEnabled, null, colorScheme, onAction))
        composer.endReplaceGroup()
        return result
    }
}
