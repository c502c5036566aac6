/*
 * Fixed color roles and opacities for component states: 0.1 for focus, 0.38 for disabled and 1 for
 * full.
 */
package unnamed

object StateColors {
    val primaryColor: ColorRole = ColorRole.Primary

    val onSurfaceColor: ColorRole = ColorRole.OnSurface
    val focusOpacity = 0.1f
    val onSurfaceVariantColor: ColorRole = ColorRole.OnSurfaceVariant

    const val disabledOpacity = 0.38f
    const val fullOpacity = 1f

    val onPrimaryColor: ColorRole = ColorRole.OnPrimary
}
