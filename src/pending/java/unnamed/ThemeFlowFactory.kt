/*
 * Builds the Modifier that attaches a state indicator to an item.
 */
package unnamed

import androidx.compose.ui.Modifier

object ThemeFlowFactory {
    @JvmField
    val EMPTY_STATE = ProvidableLocal(DefaultStateFactory())

    fun createStateFlow(indicator: StateIndicator?, state: ItemState): Modifier {
        if (indicator == null) {
            return Modifier.Companion
        }

        // A null indicator yields the empty Modifier. Node-factory indicators get a
        // StateIndicatorElement, and any other indicator gets a ComposedElement without inspector
        // info.
        return if (indicator is StateIndicatorNodeFactory) {
            StateIndicatorElement(state, indicator)
        } else {
            val inspectorInfo = InspectorInfos.NONE
            val factory = ComposedIndicatorFactory(indicator, state)
            ComposedElement(inspectorInfo, factory)
        }
    }
}
