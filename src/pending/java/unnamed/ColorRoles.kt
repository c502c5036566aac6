/*
 * Exposes ColorRoleKey values under numbered names, so many names share one key: nine OnSurface,
 * eleven OnSurfaceVariant, five Error, three Primary and one Outline. All of them are assigned
 * once, in textual order, when the object is first accessed, and the two init blocks run at their
 * own places in that order.
 */
package unnamed

internal object ColorRoles {

    val PrimaryColor1 = ColorRoleKey.Primary

    /**
     * Evaluates ShapeKey.CornerExtraSmall and discards it, after PrimaryColor1 and before the
     * OnSurface entries.
     */
    init {
        ShapeKey.CornerExtraSmall
    }

    val OnSurfaceColor1 = ColorRoleKey.OnSurface
    val OnSurfaceColor2 = ColorRoleKey.OnSurface
    val OnSurfaceColor3 = ColorRoleKey.OnSurface
    val OnSurfaceColor4 = ColorRoleKey.OnSurface
    val OnSurfaceColor5 = ColorRoleKey.OnSurface
    val OnSurfaceColor6 = ColorRoleKey.OnSurface
    val ErrorColor1 = ColorRoleKey.Error
    val OnSurfaceColor7 = ColorRoleKey.OnSurface
    val ErrorColor2 = ColorRoleKey.Error
    val OnSurfaceVariantColor1 = ColorRoleKey.OnSurfaceVariant
    val ErrorColor3 = ColorRoleKey.Error
    val ErrorColor4 = ColorRoleKey.Error
    val ErrorColor5 = ColorRoleKey.Error
    val OnSurfaceColor8 = ColorRoleKey.OnSurface
    val PrimaryColor2 = ColorRoleKey.Primary
    val OnSurfaceVariantColor2 = ColorRoleKey.OnSurfaceVariant
    val PrimaryColor3 = ColorRoleKey.Primary
    val OnSurfaceVariantColor3 = ColorRoleKey.OnSurfaceVariant
    val OnSurfaceVariantColor4 = ColorRoleKey.OnSurfaceVariant
    val OnSurfaceColor9 = ColorRoleKey.OnSurface

    /**
     * Likewise reads TypeScaleKey.BodyLarge without keeping it, between OnSurfaceColor9 and
     * OnSurfaceVariantColor5.
     */
    init {
        TypeScaleKey.BodyLarge
    }

    val OnSurfaceVariantColor5 = ColorRoleKey.OnSurfaceVariant
    val OnSurfaceVariantColor6 = ColorRoleKey.OnSurfaceVariant
    val OnSurfaceVariantColor7 = ColorRoleKey.OnSurfaceVariant
    val OnSurfaceVariantColor8 = ColorRoleKey.OnSurfaceVariant
    val OnSurfaceVariantColor9 = ColorRoleKey.OnSurfaceVariant
    val OutlineColor = ColorRoleKey.Outline
    val OnSurfaceVariantColor10 = ColorRoleKey.OnSurfaceVariant
    val OnSurfaceVariantColor11 = ColorRoleKey.OnSurfaceVariant
}
