/*
 * Passes content, modifier and measure policy straight to Compose's Layout, adding nothing of its
 * own.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.Layout

@Composable
fun ComposeWrapper(modifier: Face, content: @Composable () -> Unit, measurePolicy: MeasurePolicy) = Layout(content, modifier, measurePolicy)
