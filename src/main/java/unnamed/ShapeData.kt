/*
 * Immutable shape settings: one border radius, four corner radii, stroke size and stroke color.
 */
package unnamed

data class ShapeData(
    val borderRadius: Float,
    val strokeSize: Float,
    val strokeColor: Int,
    val topLeftRadius: Float,
    val topRightRadius: Float,
    val bottomLeftRadius: Float,
    val bottomRightRadius: Float,
)
