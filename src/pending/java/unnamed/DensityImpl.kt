/*
 * Holds a density and font scale as a Compose Density data class.
 */
package unnamed

import androidx.compose.ui.unit.Density

data class DensityImpl(
    override val density: Float,
    override val fontScale: Float,
) : Density
