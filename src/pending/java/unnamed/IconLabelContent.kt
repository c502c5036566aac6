/*
 * Lays out content in a padded box and gives it the tint as content color and a typography style
 * as text style.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun IconLabelContent(
    iconSize: Float,
    tint: Color,
    content: @Composable () -> Unit
) {
    // The size limits come before padding, so they include it; width runs from 40 dp up to
    // iconSize dp (64f allows 40–64 dp), and height is at least 24 dp with no upper bound.
    Box(
        modifier = Modifier
            .sizeIn(minWidth = 40.dp, minHeight = 24.dp, maxWidth = iconSize.dp, maxHeight = Dp.Unspecified)
            .padding(ContentPadding)
    ) {
        val textStyle = typographyStyle(TypographyKey.ContentText)
        CompositionLocalProvider(
            LocalContentColor provides tint,
            LocalTextStyle provides textStyle,
            content = content
        )
    }
}
