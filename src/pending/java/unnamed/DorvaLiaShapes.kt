/*
 * Default shape set with corners rounded by 6, 12 and 18, plus a circle built by giving all four
 * corners 50 percent.
 */
package unnamed

data class DorvaLiaShapes(
    val round6: ComposeColors = ShapeFactory.rounded(6f),
    val round12: ComposeColors = ShapeFactory.rounded(12f),
    val round18: ComposeColors = ShapeFactory.rounded(18f),
    val circle: ComposeColors = CornerSizes.percent(50).let { corner ->
        ThumbShapeHolder(
            corner,
            corner,
            corner,
            corner
        )
    }
)
