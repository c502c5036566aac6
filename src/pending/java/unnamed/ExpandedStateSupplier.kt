/*
 * Supplies the container color for a derived state. It interpolates between the normal and
 * scrolled container colors, using the easing curve evaluated at the fixed input 0.
 */
package unnamed

class ExpandedStateSupplier(@JvmField val state: AppBarParams) : () -> Any {
    override fun invoke(): Any {
        val colors = state.colors
        val color = ColorMath.lerp(
            colors.containerColor,
            colors.scrolledContainerColor,
            EasingCurves.fastOutLinearIn.transform(0.0f)
        )
        return Color2(color)
    }
}
