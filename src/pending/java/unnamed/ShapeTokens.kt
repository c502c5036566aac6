/*
 * Maps each ShapeKey to a shape taken from the Shapes provided through LocalShapes. Top-only,
 * start-only and end-only variants copy a base shape with the other corners set to zeroCorner.
 * CornerFull and CornerNone use fixed shapes instead.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf

internal object ShapeTokens {

    /**
     * The default value comes from ShapesFactory(1) when no Shapes is provided higher in the
     * composition.
     */
    @JvmField
    val LocalShapes = staticCompositionLocalOf(ShapesFactory(1))

    @JvmStatic
    @Composable
    fun shapeFor(key: ShapeKey): TimedJobStarter {
        // Read during composition, so the result follows the nearest provided Shapes.
        val shapes = LocalShapes.current
        return when (key) {
            ShapeKey.CornerExtraLarge -> shapes.extraLarge
            ShapeKey.CornerExtraLargeIncreased -> shapes.extraLargeIncreased
            ShapeKey.CornerExtraExtraLarge -> shapes.extraExtraLarge
            ShapeKey.CornerExtraLargeTop -> shapes.extraLarge.roundTop()
            ShapeKey.CornerExtraSmall -> shapes.extraSmall
            ShapeKey.CornerExtraSmallTop -> shapes.extraSmall.roundTop()
            ShapeKey.CornerFull -> ShapeFactory.fullyRounded
            ShapeKey.CornerLarge -> shapes.large
            ShapeKey.CornerLargeIncreased -> shapes.largeIncreased
            // End variant: zeroing both start corners leaves only the end corners rounded.
            ShapeKey.CornerLargeEnd -> shapes.large.copy(
                topStart = ShapeDefaults.zeroCorner,
                bottomStart = ShapeDefaults.zeroCorner
            )

            ShapeKey.CornerLargeTop -> shapes.large.roundTop()
            ShapeKey.CornerMedium -> shapes.medium
            ShapeKey.CornerNone -> SquareShapes.square
            ShapeKey.CornerSmall -> shapes.small
            ShapeKey.CornerLargeStart -> shapes.large.copy(
                topEnd = ShapeDefaults.zeroCorner,
                bottomEnd = ShapeDefaults.zeroCorner
            )
        }
    }

    /**
     * Keeps the top corners and squares the bottom two.
     */
    @JvmStatic
    fun CornerShape.roundTop() = copy(
        bottomEnd = ShapeDefaults.zeroCorner,
        bottomStart = ShapeDefaults.zeroCorner
    )

}
