/*
 * Clamps lightness and alpha to 0..1 and both components to -0.5..0.5, builds an Oklab color from
 * them and converts it into transform.
 */
package unnamed

class ClampedColorTransform(val transform: ColorSpace2) :
    Function1<ProgressInfo, ColorValue> {
    override fun invoke(v: ProgressInfo) = with(v) {
        val r = lightness.coerceIn(0.0f, 1.0f)
        val g = componentA.coerceIn(-0.5f, 0.5f)
        val b_ = componentB.coerceIn(-0.5f, 0.5f)
        ColorConnector.color(
            r, g, b_, alpha.coerceIn(0.0f, 1.0f), ColorSpaceDefaults.Oklab
        ).convert(this@ClampedColorTransform.transform)
    }
}
