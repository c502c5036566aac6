/*
 * Appends a PainterElement with the given painter, alignment, content scale, alpha and color
 * filter to the modifier chain; alpha defaults to fully opaque.
 */
package unnamed

import androidx.compose.ui.Modifier

fun Modifier.paint(
    painter: Placeholder,
    alignment: Alignment = Alignment.e,
    contentScale: ContentScale,
    alpha: Float = 1.0f,
    colorFilter: EdgeEffectApi?
) = this.then(
    PainterElement(
        painter = painter,
        alignment = alignment,
        contentScale = contentScale,
        alpha = alpha,
        colorFilter = colorFilter
    )
)
