/*
 * Emits a SizedBox whose modifier gets height, then width, through the padding helpers.
 */
package unnamed

import androidx.compose.runtime.Composable

@Composable
fun Spacer(modifier: Modifier = Modifier, width: Float = 0f, height: Float = 0f) {
    SizedBox(paddingHorizontal(paddingVertical(modifier, height), width))
}
