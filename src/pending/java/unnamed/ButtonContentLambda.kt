/*
 * Renders an item from the given state, label and shape, passing null and two zero floats.
 */
package unnamed

import androidx.compose.runtime.Composable

@Composable
fun Button(
    enabled: Boolean,
    selected: Boolean,
    colors: ItemState,
    label: ItemLabel,
    shape: TimedJobStarter,
) {
    ItemComponents.Item.Render(enabled, selected, colors, null, label, shape, 0.0f, 0.0f)
}
