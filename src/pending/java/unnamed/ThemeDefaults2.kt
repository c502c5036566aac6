/*
 * Holds an accent color and a composable that lays out an input field through a custom measure
 * policy, sharing remembered state objects between the policy, the field content and a semantics
 * modifier.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity

object ThemeDefaults2 {
    val accentColor = Color(0xFFFF5A78)

    @Composable
    fun Content(
        selection: InputSelection,
        placeholderText: String,
        onClick: () -> Unit,
        onValueChanged: (String) -> Unit,
        modifier: Modifier,
    ) {
        val density = LocalDensity.current
        // Remembered without a key, so it keeps the density from the first composition even if
        // LocalDensity changes later.
        val offsetProvider = remember { DensityState(density) }
        val intrinsicMeasurementsPlaceable = remember { SubcomposeState() }
        val isLabelPlaced = remember { mutableStateOf(false) }
        val subcomposeController = remember { SubcomposeController(intrinsicMeasurementsPlaceable) }

        // neverEqualPolicy makes every write to this Unit state count as a change, so a write
        // alone invalidates its readers even though the value never differs.
        val baseline = remember { mutableStateOf(Unit, neverEqualPolicy()) }
        val measurePolicy = remember(offsetProvider, 257) {
            ThemeMeasurePolicy(baseline, offsetProvider, subcomposeController, isLabelPlaced)
        }
        val labelPlaced = remember { ToggleFlagAction(isLabelPlaced, subcomposeController) }
        val semanticsProperties = remember(offsetProvider) { OffsetSemantics(offsetProvider) }
        ComposeWrapper(
            modifier = modifier.withSemantics(false, semanticsProperties),
            measurePolicy = measurePolicy,
            content = {
                InputFieldContent(baseline, intrinsicMeasurementsPlaceable, labelPlaced, selection, placeholderText, onClick, onValueChanged)
            }
        )
    }
}
