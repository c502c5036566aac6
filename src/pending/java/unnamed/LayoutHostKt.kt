/*
 * Composable laying out content with HostMeasurePolicy, remembered so one policy object serves
 * every recomposition.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.layout.Layout

@Composable
fun LayoutHost(modifier: Modifier, content: @Composable () -> Unit) {
    val measurePolicy = remember { HostMeasurePolicy }
    Layout(content = content, modifier = modifier, measurePolicy = measurePolicy)
}
