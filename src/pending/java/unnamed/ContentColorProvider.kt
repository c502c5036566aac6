/*
 * Resolves a ripple color in order. It uses the node's own color if specified, otherwise the
 * LocalRippleConfiguration color, otherwise LocalContentColor. Both locals are read through the
 * node.
 */
package unnamed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.node.currentValueOf

class ContentColorProvider(private val state: ThemedRippleNode) : ColorProvider {
    @OptIn(ExperimentalMaterial3Api::class)
    override fun provide(): Color {
        val userColor = state.color.provide()
        if (userColor.isSpecified) {
            return userColor
        }
        // Fall back to the ripple configuration, then to the content color
        val rippleConfiguration = state.currentValueOf(LocalRippleConfiguration)
        // A missing configuration, or one whose color is unspecified, falls through to the content
        // color.
        if (rippleConfiguration != null) {
            val configuredColor = rippleConfiguration.color
            if (configuredColor.isSpecified) {
                return configuredColor
            }
        }
        return state.currentValueOf(LocalContentColor)
    }
}
